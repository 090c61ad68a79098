// The holder of the layout node's factory: U0, ComposeUiNode.Constructor (read by OptionListContent's option column).
package unnamed.grid;

import androidx.compose.ui.node.ComposeUiNode;

public final class gb4 {
    public static final v04 U0 = new v04(ComposeUiNode.Companion.getConstructor());

    private gb4() {
    }
}
