/*
 * Adapts a TextFieldState into a LongProvider: each getAsLong call asks the state for longValue
 * with the flag fixed at construction.
 */
package unnamed;

public final class BoolLongSupplier implements LongProvider {
    public final TextFieldState source;
    public final boolean inverted;

    public BoolLongSupplier(TextFieldState source,
                     boolean andValue) {
        this.source = source;
        this.inverted = andValue;
    }

    @Override
    public final long getAsLong() {
        return source.longValue(inverted);
    }
}
