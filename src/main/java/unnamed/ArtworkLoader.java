// The media session's artwork loader as its decode body (SuspendActions variant 3) names it: CoilBitmapLoader is the one the service makes.
package unnamed;

import android.graphics.Bitmap;

public abstract class ArtworkLoader {
    /** A decoded image as the session takes it: CoilBitmapLoader's bitmap that it can read. */
    public static Bitmap transform(ArtworkLoader loader, Bitmap bitmap) {
        return CoilBitmapLoader.Companion.bitmapResult((CoilBitmapLoader) loader, bitmap);
    }

    /** The artwork for bytes that give no image: an empty bitmap. */
    public static Bitmap placeholder() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
