@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

/** The text field selection pieces' view of foundation's selection: a handle position provider, and the field's TextFieldSelectionManager. */
package unnamed

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

/** Foundation's OffsetProvider (where a selection handle is drawn) whose Java implementer gives the packed Offset. */
interface LongProvider : OffsetProvider {
    fun getAsLong(): Long

    override fun provide(): Offset = Offset(getAsLong())
}

/** A text field's selection manager. */
class TextFieldState(@JvmField val manager: TextFieldSelectionManager) {
    /** The packed position of the start handle (true) or the end handle (false). */
    fun longValue(isStartHandle: Boolean): Long = manager.getHandlePosition(isStartHandle).packedValue
}
