// One line of the lyrics view (LyricLineRenderer draws them): its translation, which AiTranslator fills.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LyricLine {
    /** The line's translation, null until one arrives. */
    public final MutableStateFlow<String> translation = StateFlowKt.MutableStateFlow(null);
}
