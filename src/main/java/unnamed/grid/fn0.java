// A modifier made concrete for the layout node being composed (ComposedModifierKt.materializeModifier), for
// OptionListContent's option column and its rows.
package unnamed.grid;

import androidx.compose.ui.ComposedModifierKt;

public final class fn0 {
    private fn0() {
    }

    public static tl5 x(ea3 composer, ql5 modifier) {
        return new tl5(ComposedModifierKt.materializeModifier(composer.composer, modifier.modifier));
    }

    public static tl5 x(ea3 composer, tl5 modifier) {
        return new tl5(ComposedModifierKt.materializeModifier(composer.composer, modifier.modifier));
    }
}
