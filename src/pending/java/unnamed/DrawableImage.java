package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements Painter {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final int width() {
        return DrawableSizes.widthOf(this.drawable);
    }

    @Override
    public final int height() {
        return DrawableSizes.heightOf(this.drawable);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean isShareable() {
        return false;
    }

    /**
     * The constant false stands for shareable and matches isShareable. equals compares only the
     * drawable.
     */
    @Override
    public final int hashCode() {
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
        return Objects.equal(this.drawable, drawableImage.drawable);
    }

    @Override
    public final long intrinsicByteSize() {
        Drawable drawable = this.drawable;
        // Four bytes per pixel: a 100 x 50 drawable gives 20,000 bytes. The 4L makes the product
        // long. A negative dimension gives a negative product, which is reported as 0.
        long jHeightOf = DrawableSizes.heightOf(drawable) * 4L * DrawableSizes.widthOf(drawable);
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
