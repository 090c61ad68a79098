// Insets as padding values (foundation's asPaddingValues).
package unnamed.grid;

public final class d65 {
    private d65() {
    }

    public static jx3 r(qk4 insets, ea3 composer) {
        return new jx3(GridNamesKt.optionGridPadding(insets.insets, composer.composer, 0));
    }
}
