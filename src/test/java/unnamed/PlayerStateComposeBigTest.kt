// The text field state (PlayerState): its starting flags and its value-change and keyboard-action listeners.
package unnamed

import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test

class PlayerStateComposeBigTest {
    private var invalidated = 0
    private var hidden = 0
    private val scope = object : RecomposeScope { override fun invalidate() { invalidated++ } }
    private val keyboard = object : SoftwareKeyboardController {
        override fun show() {}
        override fun hide() { hidden++ }
    }

    @Test
    fun startsDisabledWithoutHandlesAndEmptyRanges() {
        val state = PlayerState(null, RecomposeHandle(scope), ControllerHandle(keyboard))
        assertFalse(state.isEnabled)
        assertEquals(HandleMode.None, state.mode)
        assertTrue(state.isAttached.value as Boolean)
        assertNull(state.activeTracker)
        assertEquals("", state.velocityTracker.buffer.text.toString())
        state.setTargetOffset(5L)
        assertEquals(PackedRange(5L), state.targetOffset.value)
        assertEquals(PackedRange(0L), state.currentOffset.value)
    }

    @Test
    fun valueChangeResetsHandleAndRecomposesWhileActionsHideKeyboard() {
        val state = PlayerState(null, RecomposeHandle(scope), ControllerHandle(keyboard))
        val seen = ArrayList<Any?>()
        state.snapPolicy = { v: Any? -> seen.add(v) }
        state.hasPending.value = HandleMode.Cursor
        state.startListener.invoke("abc")
        assertEquals(HandleMode.None, state.mode)
        assertEquals(listOf<Any?>("abc"), seen)
        assertEquals(1, invalidated)
        state.endListener.invoke(null)
        state.cancelListener.invoke(null)
        assertEquals(2, hidden)
    }
}
