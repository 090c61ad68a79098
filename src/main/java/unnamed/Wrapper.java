// The wrapper whose value ComposeDispatcher's kind 6 returns.
package unnamed;

public final class Wrapper {
    public Object value;
}
