// Tests for the merged lambda SwitchedLambda and the row callback IndexedCallback.
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SwitchedLambdaHubTest {
    @Test
    fun rowCallbackHandsItsIndexToTheLambda() {
        val state = mutableStateOf<Any?>(null)
        IndexedCallback(SwitchedLambda(2, state), 5, 0).invoke()
        assertEquals(5, state.value)
    }

    @Test
    fun editCommandLogMarksTheCurrentCommand() {
        val commit = CommitTextCommand("abc", 1)
        val log = SwitchedLambda(13, commit)
        assertEquals(" > CommitTextCommand(text.length=3, newCursorPosition=1)", log.invoke(commit))
        assertEquals("   FinishComposingTextCommand()", log.invoke(FinishComposingTextCommand()))
    }

    @Test
    fun likingCopiesTheSongWithTheDate() {
        val date = LocalDateTime.of(2024, 1, 2, 3, 4)
        val song = SwitchedLambda(6, date).invoke(SongEntity("id", "title")) as SongEntity
        assertTrue(song.liked)
        assertEquals(date, song.likedDate)
    }

    @Test
    fun closingAnEntryClosesItOnceAndEmptiesThePool() {
        var closed = 0
        var emptied = 0
        val entry = e56 { closed++ }
        val pool = uw3(kt5(arrayOf(entry, null), 1)) { emptied++ }
        val close = SwitchedLambda(27, pool)
        close.invoke(entry)
        close.invoke(entry)
        assertEquals(1, closed)
        assertEquals(0, pool.d.Z)
        // An already empty pool tells its owner again.
        assertEquals(2, emptied)
    }
}
