// The layout node's setters OptionListContent's option column applies: i0 the modifier, j0 the composition locals, k0
// the measure policy, l0 the composite key hash.
package unnamed.grid;

import androidx.compose.ui.node.ComposeUiNode;

public final class taa {
    public static final he1 i0 = new he1(ComposeUiNode.Companion.getSetModifier());
    public static final he1 j0 = new he1(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final he1 k0 = new he1(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final he1 l0 = new he1(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private taa() {
    }
}
