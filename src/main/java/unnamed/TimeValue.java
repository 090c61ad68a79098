/** A boxed time (a long value class) as a function reference receives it. */
package unnamed;

public final class TimeValue {
    /** A colour left unspecified (Compose's Color.Unspecified, packed). */
    public static final long UNSPECIFIED = 16L;

    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
