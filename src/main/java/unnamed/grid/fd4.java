// A remembered lazy grid state (rememberLazyGridState; defaults 3 leave both of its arguments at 0).
package unnamed.grid;

public final class fd4 {
    private fd4() {
    }

    public static dd4 a(int first, int defaults, ea3 composer) {
        return new dd4(GridNamesKt.rememberOptionGridState(composer.composer, 0));
    }
}
