/*
 * Adapts an Android Drawable to Coil's Image type. Width and height come from Coil's drawable
 * helpers, drawing is delegated to the Drawable, and the image is never marked shareable.
 */
package unnamed;

import coil3.Image;
import coil3.util.Utils_androidKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements Image {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final int getWidth() {
        return Utils_androidKt.getWidth(this.drawable);
    }

    @Override
    public final int getHeight() {
        return Utils_androidKt.getHeight(this.drawable);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean getShareable() {
        return false;
    }

    @Override
    public final int hashCode() {
        // Equality and hash depend only on the wrapped drawable, since shareable is the constant
        // false.
        return Boolean.hashCode(false) + (this.drawable.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableImage)) {
            return false;
        }
        DrawableImage drawableImage = (DrawableImage) obj;
        return Intrinsics.areEqual(this.drawable, drawableImage.drawable);
    }

    @Override
    public final long getSize() {
        Drawable drawable = this.drawable;
        // Estimates memory at four bytes per pixel, so a 100 by 50 drawable gives 20000. A
        // negative product, as when exactly one dimension is negative, is reported as 0.
        long jHeightOf = Utils_androidKt.getHeight(drawable) * 4L * Utils_androidKt.getWidth(drawable);
        if (jHeightOf >= 0) {
            return jHeightOf;
        }
        return 0L;
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=false)";
    }
}
