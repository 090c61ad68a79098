// The layout node factory a layout emits its node with (ComposeUiNode.Constructor).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class MeasureConfig {
    public static final Function0 ROOT = ComposeUiNode.Companion.getConstructor();

    private MeasureConfig() {
    }
}
