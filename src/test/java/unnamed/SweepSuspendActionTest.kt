package unnamed

import androidx.compose.ui.text.TextRange
import com.music.innertube.YouTube
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** The merged suspend actions: liking a song, loading a playlist, finishing a selection, a dialog that waits. */
@RunWith(RobolectricTestRunner::class)
class SweepSuspendActionTest {
    private suspend fun liked() = (SuspendAction(2, "LM").run() as Result<*>).getOrThrow().let { (it as com.music.innertube.pages.PlaylistPage).songs.map { s -> s.id } }

    @Test
    fun aSongIsLikedAndUnlikedAndTheLikedListFollows() = runBlocking {
        StandIns.start()
        signIn("SID=s; SAPISID=abc/def")
        SuspendAction(1, SongEntity("bT7yU2pLm4Q", "Paper Kites", liked = true)).run()
        assertEquals("bT7yU2pLm4Q", liked().first())
        SuspendAction(1, SongEntity("bT7yU2pLm4Q", "Paper Kites", liked = false)).run()
        assertTrue("bT7yU2pLm4Q" !in liked())
    }

    @Test
    fun aSelectionIsHandedOnAndADialogWaitsForItsAnswer() = runBlocking {
        val got = mutableListOf<Any>()
        val selection = object : SelectionController() {
            override fun prepare() { got += "prepared" }
            override fun selectedText() = if (got.size < 3) "la la" to TextRange(0, 5) else null
        }
        selection.selectionHandler = SelectionHandler { text, range -> got += text; got += range }
        SuspendAction(3, selection).run()
        assertEquals(listOf("prepared", "la la", TextRange(0, 5)), got)
        assertTrue(selection.finished)
        selection.finished = false
        SuspendAction(3, selection).run()
        assertEquals(4, got.size)
        assertTrue(selection.finished)

        val request = SuspendedRequest()
        val waiting = async { SuspendAction(4, request).run() }
        yield()
        assertTrue(request.state.shown.value && !waiting.isCompleted)
        request.continuation!!.resumeWith(Result.success(Unit))
        assertEquals(Unit, waiting.await())
    }
}
