package unnamed;

/** A decoded code (zxing-android-embedded's BarcodeResult): the code (a) and the camera frame it was read from (b). */
public final class yf0 {
    public final tf7 a;
    public final x98 b;

    public yf0(tf7 result, x98 frame) {
        this.a = result;
        this.b = frame;
    }
}
