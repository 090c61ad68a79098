package unnamed

import androidx.compose.runtime.MutableState

/** A text field's typed text, held in a Compose state; DispatchingThunk case 24 clears it. */
class InputHolder(private val state: MutableState<String>) {
    var value: String
        get() = state.value
        set(value) { state.value = value }
}
