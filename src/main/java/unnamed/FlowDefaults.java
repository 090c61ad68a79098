/*
 * Holds one static boolean flow that starts at false; writers use mutableState, and readers get
 * the read-only state view of the same flow.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class FlowDefaults {
    public static final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final StateFlow state = FlowKt.asStateFlow(mutableState);
}
