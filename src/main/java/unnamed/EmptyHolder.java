// The shared empty result that ComposeDispatcher's kind 27 gives when nothing was saved.
package unnamed;

public final class EmptyHolder {
    public static final ComposeDispatcher.Result EMPTY = new ComposeDispatcher.Result(null);
}
