/** A nesting depth that CounterAdjuster raises on entry and lowers on exit. */
package unnamed;

public final class Tracker {
    public int depth;
}
