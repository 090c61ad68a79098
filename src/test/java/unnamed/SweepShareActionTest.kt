package unnamed

import android.app.Activity
import android.content.Intent
import com.music.vivi.db.entities.PlaylistEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SweepShareActionTest {
    private fun sharedText(action: (Activity, () -> Unit) -> DeferredAction): Pair<String?, Int> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var done = 0
        action(activity) { done++ }.invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        return send.getStringExtra(Intent.EXTRA_TEXT) to done
    }

    @Test
    fun sharesThePlaylistLinkOrTheLinesThenCallsOnDone() {
        val holder = FileHolder(PlaylistEntity(name = "Mix", browseId = "PL42"))
        assertEquals("https://music.youtube.com/playlist?list=PL42" to 1,
            sharedText { a, done -> DeferredAction(true, holder, listOf("x"), a, done) })
        assertEquals("one\ntwo" to 1,
            sharedText { a, done -> DeferredAction(false, holder, listOf("one", "two"), a, done) })
    }

    @Test
    fun theSelectionKindBuildsAHiddenPanelWithoutCallingOnDone() {
        var done = 0
        val panel = DeferredAction(setOf("a"), { done++ }, {}, { _: Any? -> }, true).invoke() as PanelState
        assertEquals(PanelVisibility.Hidden, panel.visibility)
        assertTrue(panel.flag && panel.selection == setOf("a") && done == 0)
    }
}
