/** Holds a screen's state as a flow that its view model exposes. */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UiStateHolder(initial: Any?) {
    var stateFlow: StateFlow<Any?> = MutableStateFlow(initial)
}
