/*
 * ViewModel exposing the stateFlow of the wrapped UiStateHolder.
 */
package unnamed

import androidx.lifecycle.ViewModel

class StateHolderBinding(
    val stateHolder: UiStateHolder,
) : ViewModel() {
    val stateFlow = stateHolder.stateFlow
}
