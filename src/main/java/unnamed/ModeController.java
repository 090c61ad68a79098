// The LOCAL/REMOTE switch that DispatchingThunk 13 toggles: the current mode as a state flow (LOCAL at first), and refresh(),
// which DispatchingThunk 13 calls after switching to REMOTE: it runs the reload of the remote side that its owner hands it.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ModeController {
    public final MutableStateFlow<Mode> mode = StateFlowKt.MutableStateFlow(Mode.LOCAL);
    private final Function0<?> onRefresh;

    public ModeController(Function0<?> onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void refresh() {
        onRefresh.invoke();
    }
}
