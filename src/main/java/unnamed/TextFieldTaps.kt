@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

/** TextFieldCursorHandler's view of a legacy text field: the layout offset under a tap, a value with a collapsed cursor, the selection manager's deselect and a focus request. */
package unnamed

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object TextFieldTaps {
    @JvmStatic fun offsetForPosition(layout: TextLayoutResultProxy, position: Long, coerceInVisibleBounds: Boolean) =
        layout.getOffsetForPosition(Offset(position), coerceInVisibleBounds)

    @JvmStatic fun withCursor(value: TextFieldValue, offset: Int) = value.copy(selection = TextRange(offset))

    @JvmStatic fun deselect(manager: TextFieldSelectionManager, position: Long) = manager.deselect(Offset(position))

    @JvmStatic fun requestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()
}
