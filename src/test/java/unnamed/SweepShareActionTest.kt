package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SweepShareActionTest {
    @Test
    fun theSelectionKindBuildsAHiddenPanelWithoutCallingOnDone() {
        var done = 0
        val panel = DeferredAction(setOf("a"), { done++ }, {}, { _: Any? -> }, true).invoke() as PanelState
        assertEquals(PanelVisibility.Hidden, panel.visibility)
        assertTrue(panel.flag && panel.selection == setOf("a") && done == 0)
    }
}
