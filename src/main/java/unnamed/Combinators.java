// A saver's pair of functions, under the name ComposeDispatcher's kind 27 calls: first saves,
// second restores.
package unnamed;

public final class Combinators {
    public final Object first;
    public final Object second;

    private Combinators(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static Combinators of(Object first, Object second) {
        return new Combinators(first, second);
    }
}
