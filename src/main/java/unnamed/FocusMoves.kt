/** Focus calls for Java callers: move (direction 1 is next, 2 is previous) and request. */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

object FocusMoves {
    @JvmStatic
    fun move(focusManager: FocusManager, direction: Int): Boolean =
        focusManager.moveFocus(if (direction == 2) FocusDirection.Previous else FocusDirection.Next)

    @JvmStatic
    fun requestFocus(focusRequester: FocusRequester) {
        focusRequester.requestFocus()
    }
}
