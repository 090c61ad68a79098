package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Density
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    private fun ids(queue: Player = player) = (0 until queue.mediaItemCount).map { queue.getMediaItemAt(it).mediaId }

    /**
     * The compositions' slot tables: the rows are a lazy list's, each in a composition of its own, which Compose's
     * inspection (this set as the Compose view's tag before its content is composed) collects.
     */
    private val tables = mutableSetOf<CompositionData>()

    /** The queue page's swipe states, row by row, read from the activity's compositions. */
    private fun swipeStates(): List<SwipeToDismissBoxState> {
        fun all(groups: Iterable<CompositionGroup>): Sequence<Any?> = groups.asSequence().flatMap { it.data.asSequence() + all(it.compositionGroups) }
        return tables.toList().asSequence().flatMap { all(it.compositionGroups) }.filterIsInstance<SwipeToDismissBoxState>().distinct().toList()
    }

    @Test
    fun aRowSwipedOnTheQueuePageLeavesTheQueueAndUndoPutsItBack() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        generateSequence(listOf<View>(controller.get().window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().first { it is AbstractComposeView }.setTag(androidx.compose.ui.R.id.inspection_slot_table_set, tables)
        val activity = controller.start().postCreate(null).resume().visible().get()
        try {
            service.player.setMediaItems(player.run { (0 until mediaItemCount).map(::getMediaItemAt) })
            Screen.click(activity.window.decorView, "Queue")
            // The rows are a lazy list's: they compose in layout.
            Screen.layout(activity.window.decorView)
            assertTrue(Screen.text(activity).containsAll(listOf("a", "b", "c")))
            // Robolectric's touch events do not move the row: its own swipe state is moved to the end.
            CoroutineScope(Dispatchers.Main).launch { swipeStates()[1].snapTo(SwipeToDismissBoxValue.EndToStart) }
            Screen.settle()
            Screen.layout(activity.window.decorView)
            assertEquals(listOf("a", "c"), ids(service.player))
            val shown = Screen.text(activity)
            assertTrue(shown.toString(), shown.containsAll(listOf("Removed b from playlist", "Undo")) && "b" !in shown)
            Screen.click(activity.window.decorView, "Undo")
            Screen.layout(activity.window.decorView)
            assertEquals(listOf("a", "b", "c"), ids(service.player))
            assertTrue(Screen.text(activity).containsAll(listOf("a", "b", "c")))
        } finally {
            service.onDestroy()
        }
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
