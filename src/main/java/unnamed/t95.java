// The holder DispatchRunnable's kind 19 hands to its ca5 callback: n is set once it is released, and then the callback is skipped.
package unnamed;

public final class t95 {
    public boolean n;
}
