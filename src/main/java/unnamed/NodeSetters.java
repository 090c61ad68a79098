// The layout node setters that a Column's inlined body applies, by the name the files use.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 MEASURE_POLICY = SET_MEASURE_POLICY;
    public static final Function2 LOCAL_MAP = SET_LOCALS;
    public static final Function2 COMPOSITE_KEY = SET_COMPOSITE_KEY_HASH;
    public static final Function2 MODIFIER = SET_MODIFIER;
    public static final Function2 SET_POLICY = SET_MEASURE_POLICY;
    public static final Function2 SET_KEY_HASH = SET_COMPOSITE_KEY_HASH;
}
