/*
 * Suspends while StateController.transition moves controller from state toward targetState.
 */
package unnamed

suspend fun transitionToState(
    controller: StateController,
    state: ControllerState,
    targetState: ControllerState,
) {
    StateController.transition(controller, state, targetState)
}
