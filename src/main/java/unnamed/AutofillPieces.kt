/** AutofillToggleHandler's toggle field: the field's toggle state, the form node walks reach, the field node and an autofill event. */
package unnamed

import android.view.autofill.AutofillValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.state.ToggleableState

/** A toggle field's state, which autofill sets. */
class FieldState(toggleState: ToggleableState) {
    val toggleState = mutableStateOf(toggleState)
}

/** A node of the form that a walk from a field reaches. */
interface FormScope : TraversableNode

/** A form node told of a changed field: it marks itself changed and reports the field to onChange. */
abstract class FieldNode(@JvmField val onChange: (FieldState) -> Unit) : Modifier.Node(), FormScope, SemanticsModifierNode {
    @JvmField var changed = false
}

/** An autofill request carrying the value to fill. */
class AutofillEvent(@JvmField val value: AutofillValue)

object AutofillUtils {
    @JvmStatic fun setToggleState(field: FieldState, state: ToggleableState) {
        field.toggleState.value = state
    }
}
