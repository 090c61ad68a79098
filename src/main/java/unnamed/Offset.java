package unnamed;

/**
 * A two-dimensional offset with x and y float values.
 */

public final class Offset {
    public static final Offset Default;
    public final float x;
    public final float y;

    static {
        int i = 3;
        // 3 has bit 0 set, so Default is (0, 0).
        Default = new Offset(i, 0.0f);
    }

    // Bit 0 of defaults selects the default x value.
    public Offset(int defaults, float x) {
        // With bit 0 set, x becomes 0. This constructor always sets y to 0.
        this((defaults & 1) != 0 ? 0.0f : x, 0.0f);
    }

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
