// UpdateCheckSuspendLambda case 8's taps: the state a press marks and the action a tap runs (TapState), the press's
// feedback on the interaction source (PressFeedbackLambda) and the tap (TapActionLambda).
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/** Case 8's press source: Compose's interaction source that the press and its end are sent to. */
typealias PressInteractionState = androidx.compose.foundation.interaction.MutableInteractionSource

class TapState(val onTap: () -> Unit) {
    var isPressed by mutableStateOf(false)
}

/** The press: marked on the tap state and sent to the source, then released or cancelled as the pointer ends it. */
class PressFeedbackLambda(
    private val source: PressInteractionState,
    private val tapState: TapState,
    continuation: Any?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, position: Offset) {
        val press = PressInteraction.Press(position)
        tapState.isPressed = true
        source.emit(press)
        val released = scope.tryAwaitRelease()
        tapState.isPressed = false
        source.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
    }
}

/** Kind 3: the tap runs the tap state's action. */
class TapActionLambda(private val tapState: TapState, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        check(kind == 3) { "kind $kind" }
        tapState.onTap()
    }
}
