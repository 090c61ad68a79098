// A reading of TickSource's clock, in nanoseconds, that DispatchingThunk case 4 measures the time passed from.
package unnamed;

public final class TickMark {
    public final long nanos;

    public TickMark(long nanos) {
        this.nanos = nanos;
    }
}
