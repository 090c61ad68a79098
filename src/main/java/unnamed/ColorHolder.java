// A color (Compose's packed Color value) that ComposableLambda2 0 fills its surface with.
package unnamed;

public final class ColorHolder {
    public final long value;

    public ColorHolder(long value) {
        this.value = value;
    }
}
