package unnamed

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.music.vivi.ComposeHost
import com.music.vivi.Screen
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaybackUiPiecesTest {
    @Test
    fun speedRowsShowTheirTextAndCheckAndSetTheSpeedOnClick() {
        val app = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(app).build()
        val controls = PlayerControlView(app).apply { this.player = player }
        val adapter = SubSettingsAdapter(controls, arrayOf("0.5x", "1x", "2x"), floatArrayOf(0.5f, 1f, 2f))
        adapter.selectedIndex = 1
        assertEquals(3, adapter.itemCount)
        val parent = FrameLayout(app)
        val rows = (0 until 3).map { i -> (adapter.onCreateViewHolder(parent, 0) as cp6).also { adapter.onBindViewHolder(it, i) } }
        assertEquals("2x", rows[2].a.text.toString())
        assertTrue(rows[1].itemView.isSelected)
        assertEquals(listOf(4, 0, 4), rows.map { it.b.visibility })
        rows[2].itemView.performClick()
        assertEquals(2f, player.playbackParameters.speed)
        player.release()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun cueEventsReachPlayerListeners() {
        val heard = mutableListOf<Cue>()
        val listeners = ListenerSet<Player.Listener>(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> }
        listeners.add(object : Player.Listener {
            @Deprecated("media3 still calls it") override fun onCues(cues: List<Cue>) { heard += cues }
        })
        val cue = Cue.Builder().setText("line").build()
        listeners.sendEvent(Player.EVENT_CUES, CueListDispatcher(listOf(cue), 0) as ListenerSet.Event<Player.Listener>)
        assertEquals(listOf(cue), heard)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theVideoPlayerFollowsThePlayFlag() = runBlocking {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        runBlocking(block = PlayerSyncCoroutine(player, true, null, 0) as suspend CoroutineScope.() -> Any?)
        assertEquals(true, player.playWhenReady)
        runBlocking(block = PlayerSyncCoroutine(player, false, null, 1) as suspend CoroutineScope.() -> Any?)
        assertEquals(false, player.playWhenReady)
        player.release()
    }

    @Test
    fun stepQueueMovesTheSongPagerOnePageForwardOrBack() {
        val host = ComposeHost(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        lateinit var pager: PagerState
        lateinit var scope: CoroutineScope
        host.show {
            pager = rememberPagerState { 3 }
            scope = rememberCoroutineScope()
            HorizontalPager(pager, Modifier.size(100.dp)) { Text("$it") }
        }
        var time = System.nanoTime()
        fun step(context: Int): Int {
            scope.launch { stepQueue(tween(100), pager, context) }
            repeat(10) { time += 50_000_000; host.clock.sendFrame(time); Screen.settle(); Screen.layout(host.view) }
            return pager.currentPage
        }
        // 1 moves forward; 0 and any other value move back.
        assertEquals(listOf(1, 2, 1, 0), listOf(step(1), step(1), step(0), step(5)))
    }
}

