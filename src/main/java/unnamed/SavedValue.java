// A navigation entry's saved value as a flow (SavedStateHandle.getStateFlow).
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class SavedValue {
    public final StateFlow flow;

    public SavedValue(StateFlow flow) {
        this.flow = flow;
    }
}
