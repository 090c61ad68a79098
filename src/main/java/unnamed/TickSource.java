// A monotonic clock read in nanoseconds (System.nanoTime); DispatchingThunk case 4 asks it how long has passed since a TickMark.
package unnamed;

public final class TickSource {
    public long elapsedFrom(TickMark mark) {
        return System.nanoTime() - mark.nanos;
    }
}
