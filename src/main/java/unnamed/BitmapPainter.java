/*
 * Wraps an Android Bitmap as a coil3 Image so it can be drawn, measured and sized for memory
 * accounting. It always reports itself shareable, and equality depends only on the wrapped bitmap.
 */
package unnamed;

import coil3.Image;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapPainter implements Image {
    public final Bitmap bitmap;

    public BitmapPainter(Bitmap useInput) {
        this.bitmap = useInput;
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public boolean getShareable() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0F, 0F, null);
    }

    @Override
    public long getSize() {
        Bitmap bitmap = this.bitmap;
        // A recycled bitmap's size cannot be read, so this fails at once and puts the dimensions
        // and config in the message.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth()
                    + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }

        int result;
        try {
            result = bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // If the allocation count cannot be read, size is estimated as width times height
            // times bytes per pixel, e.g. a 100 x 50 ARGB_8888 bitmap gives 5000 pixels times 4,
            // or 20000.
            int pixels = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            int bytesPerPixel;
            // 1 byte for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16, and 4 for any other
            // config, including a null one.
            if (config == Bitmap.Config.ALPHA_8) {
                bytesPerPixel = 1;
            } else if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                bytesPerPixel = config == Bitmap.Config.RGBA_F16 ? 8 : 4;
            } else {
                bytesPerPixel = 2;
            }

            result = pixels * bytesPerPixel;
        }

        return result;
    }

    public boolean equals(Object other) {
        return this == other
                || other instanceof BitmapPainter
                && Intrinsics.areEqual(this.bitmap, ((BitmapPainter) other).bitmap);
    }

    public int hashCode() {
        int hash = this.bitmap.hashCode();
        // Folds the always-true shareable flag into the bitmap's hash, so wrappers of the same
        // bitmap hash alike.
        hash = hash * 31 + Boolean.hashCode(true);
        return hash;
    }

    public String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }
}
