// The holder of the layout node's companion: d, ComposeUiNode.Companion (read by OptionListContent's option column).
package unnamed.grid;

import androidx.compose.ui.node.ComposeUiNode;

public final class df1 {
    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    private df1() {
    }
}
