// The setters of a layout node's values (ComposeUiNode's measure policy, composition locals, key hash and modifier).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class Locals {
    public static final Function2 MEASURE = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 DENSITY = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 MODIFIER = ComposeUiNode.Companion.getSetModifier();

    private Locals() {
    }
}
