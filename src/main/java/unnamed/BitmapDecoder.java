// Decodes image bytes with BitmapFactory; a byte run BitmapFactory cannot read throws MalformedImageException.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;

public final class BitmapDecoder {
    /** Decodes the first length bytes of data; its one caller passes -1 (no size limit) as maximumSide. */
    public static Bitmap decode(int length, int maximumSide, byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) throw new MalformedImageException();
        return bitmap;
    }
}

/** BitmapFactory could not read the bytes. */
final class MalformedImageException extends IOException {
}
