// Tests of DispatchingLambda's lyrics upsert, song multi-select and confirm-key bodies.
package unnamed

import android.view.KeyEvent
import androidx.compose.runtime.mutableStateOf
import com.music.innertube.models.SongItem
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
class DispatchingLambdaTest {
    private val database get() = (RuntimeEnvironment.getApplication() as App).database

    @Test
    fun fetchedLyricsAreUpserted() = runBlocking {
        withContext(Dispatchers.IO) {
            database.transaction { DispatchingLambda(MediaRequest("s1", "Song"), LyricsSource("LrcLib", "[00:01.00] a"), 25).invoke(this) }
            assertEquals(LyricsEntity("s1", "[00:01.00] a", "LrcLib", null), database.dao.lyrics("s1").first())
        }
    }

    @Test
    fun selectingSongsAddsAndRemovesTheirIds() {
        val selected = mutableListOf<String>()
        val toggle = DispatchingLambda(selected, SongItem("v1", "T"), 27)
        toggle.invoke(true)
        assertEquals(listOf("v1"), selected)
        toggle.invoke(false)
        assertEquals(emptyList<String>(), selected)
    }

    @Test
    fun confirmKeyRunsOnlyOnKeyUpAndAlwaysClearsTheState() {
        var confirmed = 0
        val state = mutableStateOf(true)
        val lambda = DispatchingLambda({ confirmed++ }, false, state)
        fun event(action: Int, code: Int) = androidx.compose.ui.input.key.KeyEvent(KeyEvent(action, code))
        assertEquals(false, lambda.invoke(event(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)))
        assertEquals(0, confirmed)
        lambda.invoke(event(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        lambda.invoke(event(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE))
        lambda.invoke(event(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        assertEquals(2, confirmed)
        assertEquals(false, state.value)
    }
}
