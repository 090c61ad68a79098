// Fixed insets from dp values, as WindowInsets(left, top, right, bottom) with its defaults: bit 2 of defaults leaves top,
// bit 4 right and bit 8 bottom at 0.
package unnamed;

public final class Paddings {
    private Paddings() {
    }

    public static Insets all(float left, float top, int defaults) {
        return new Insets(left, (defaults & 2) != 0 ? 0.0F : top, 0.0F, 0.0F);
    }
}
