// Tests of saving fetched and edited lyrics into the lyrics table.
package unnamed

import com.music.vivi.App
import com.music.vivi.db.entities.LyricsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LyricsSavingTest {
    private val database get() = (RuntimeEnvironment.getApplication() as App).database

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun fetchedLyricsAreUpsertedThenSavedWithJoinedLinesAndSource() = io {
        val song = MediaRequest("song1", "Song")
        database.transaction { LyricsUpsertAction(song, LyricsSource("LrcLib", "[00:01.00] a"), 0).invoke(this) }
        val stored = database.dao.lyrics("song1").first()
        assertEquals(LyricsEntity("song1", "[00:01.00] a", "LrcLib", null), stored)
        LyricsSaveAction(stored, listOf("x", "y"), "Manual", "https://example.org/l", 0).invoke(database.dao)
        assertEquals(LyricsEntity("song1", "x\ny", "Manual", "https://example.org/l"), database.dao.lyrics("song1").first())
        LyricsSaveAction(stored, emptyList(), "Manual", "u", 1).invoke(database.dao)
        assertEquals("", database.dao.lyrics("song1").first().lyrics)
    }
}
