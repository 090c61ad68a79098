// The focus properties that ConditionalCallback's default sets (Compose's FocusProperties): while
// not enabled, no focus (canFocus = false) and focus entering cancelled (onEnter).
package unnamed;

import androidx.compose.ui.focus.FocusProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelBuilder {
    private final FocusProperties properties;

    public ChannelBuilder(FocusProperties properties) {
        this.properties = properties;
    }

    /** FocusProperties.canFocus. */
    public void setEnabled(boolean enabled) {
        properties.setCanFocus(enabled);
    }

    /** FocusProperties.onEnter: the operation marks a FlagHolder, and a set flag cancels the focus change. */
    public void addOperation(Function1 operation) {
        properties.setOnEnter(scope -> {
            FlagHolder holder = new FlagHolder();
            operation.invoke(holder);
            if (holder.flag) {
                scope.cancelFocusChange();
            }
            return Unit.INSTANCE;
        });
    }
}
