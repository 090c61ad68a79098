// The layout node's factory (ComposeUiNode.Constructor), as gb4.U0 holds it; OptionListContent's option column builds
// its column and rows with it.
package unnamed.grid;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class v04 {
    public final Function0<ComposeUiNode> factory;

    public v04(Function0<ComposeUiNode> factory) {
        this.factory = factory;
    }
}
