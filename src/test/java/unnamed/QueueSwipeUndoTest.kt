package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The queue's swipe to remove (PlaybackSwitchCoroutine) and its undo snackbar (SuspendTask2 kind 15). */
@RunWith(RobolectricTestRunner::class)
class QueueSwipeUndoTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build().apply {
        setMediaItems(listOf("a", "b", "c").map { MediaItem.Builder().setMediaId(it).setUri("file:///$it").setMediaMetadata(MediaMetadata.Builder().setTitle(it).build()).build() })
    }
    private val windows = mutableListOf<Timeline.Window>()
    private val item = mutableStateOf(player.currentTimeline.getWindow(1, Timeline.Window()))
    private val hasStarted = mutableStateOf(false)
    private val job = mutableStateOf<Job?>(null)
    private val snackbar = SnackbarHostState()

    private fun swipe(scope: CoroutineScope, value: SwipeToDismissBoxValue) = scope.launch(block = PlaybackSwitchCoroutine(
        SwipeToDismissBoxState(value, Density(1f), { true }, { it }), false, PlayerHolder(player), scope,
        hasStarted, item, job, snackbar, app, windows, null) as suspend CoroutineScope.() -> Unit)

    private fun ids() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }

    @Test
    fun aSwipedItemLeavesTheQueueAndUndoPutsItBack() = runBlocking {
        swipe(this, SwipeToDismissBoxValue.EndToStart).join()
        assertEquals(listOf("a", "c"), ids())
        // The queue list the screen shows follows the player.
        repeat(player.mediaItemCount) { windows += player.currentTimeline.getWindow(it, Timeline.Window()) }
        yield()
        val shown = snackbar.currentSnackbarData!!
        assertEquals("Removed b from playlist", shown.visuals.message)
        assertEquals("Undo", shown.visuals.actionLabel)
        shown.performAction()
        job.value!!.join()
        assertEquals(listOf("a", "b", "c"), ids())
    }

    @Test
    fun oneItemGoesPerSwipeUntilTheRowSettles() = runBlocking {
        swipe(this, SwipeToDismissBoxValue.StartToEnd).join()
        val first = job.value!!
        // Further runs during the same swipe remove nothing more.
        swipe(this, SwipeToDismissBoxValue.StartToEnd).join()
        assertEquals(listOf("a", "c"), ids())
        swipe(this, SwipeToDismissBoxValue.Settled).join()
        assertFalse(hasStarted.value)
        // The next swipe removes again (the row's index 1, now c) and replaces the earlier undo task.
        swipe(this, SwipeToDismissBoxValue.EndToStart).join()
        assertEquals(listOf("a"), ids())
        assert(first.isCancelled)
        yield()
        snackbar.currentSnackbarData!!.dismiss()
        job.value!!.join()
        assertEquals(listOf("a"), ids())
    }
}
