package unnamed

import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MusicActionCoroutine kind 6, material3 SnackbarHost's timeout, run as SnackbarHost runs it for the shown snackbar. */
@RunWith(RobolectricTestRunner::class)
class MusicActionLibraryTest {
    @Test
    fun aShortSnackbarIsDismissedAfterFourSeconds() {
        val host = SnackbarHostState()
        val shown = GlobalScope.async(Dispatchers.Main) { host.showSnackbar("Removed") }
        shadowOf(Looper.getMainLooper()).idle()
        GlobalScope.launch(Dispatchers.Main) { MusicActionCoroutine(6, 0, host.currentSnackbarData, null).invoke(null) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertEquals(false, shown.isCompleted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(SnackbarResult.Dismissed, shown.getCompleted())
    }
}
