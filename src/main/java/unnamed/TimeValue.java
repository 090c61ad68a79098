/** A boxed time (a long value class) as a function reference receives it. */
package unnamed;

public final class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
