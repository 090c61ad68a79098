/** A controller holding its current ControllerState; transition moves it from one state to another. */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class StateController(initial: ControllerState) {
    val current = MutableStateFlow(initial)

    companion object {
        /** Waits until controller is in state, then moves it to targetState. */
        suspend fun transition(controller: StateController, state: ControllerState, targetState: ControllerState) {
            do {
                controller.current.first { it == state }
            } while (!controller.current.compareAndSet(state, targetState))
        }
    }
}

/** One state a StateController can be in; states compare by identity. */
class ControllerState
