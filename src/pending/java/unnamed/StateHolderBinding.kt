package unnamed

class StateHolderBinding(
    val stateHolder: StateHolder,
) : BindingBase() {
    /**
     * Captured once at construction; later changes to stateHolder.stateFlow are not seen.
     */
    val stateFlow = stateHolder.stateFlow
}
