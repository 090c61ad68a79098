// PagePanelContent's DisposableEffect: when it leaves the composition, a selection still on is turned off and its value cleared.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionEffect implements Function1<Object, Object> {
    private final StateHolder selected;
    private final StateHolder current;

    public SelectionEffect(Function0 onSelected, StateHolder selected, StateHolder current, CoroutineScope scope, int kind) {
        this.selected = selected;
        this.current = current;
    }

    @Override
    public Object invoke(Object effectScope) {
        return (DisposableEffectResult) () -> {
            if (Boolean.TRUE.equals(selected.getValue())) {
                selected.setValue(Boolean.FALSE);
                current.setValue(null);
            }
        };
    }
}
