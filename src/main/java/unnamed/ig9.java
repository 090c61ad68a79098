package unnamed;

/** A frame's raw pixels (zxing-android-embedded's RawImageData): the bytes (a), width (b) and height (c). */
public final class ig9 {
    public final byte[] a;
    public final int b;
    public final int c;

    public ig9(byte[] data, int width, int height) {
        this.a = data;
        this.b = width;
        this.c = height;
    }
}
