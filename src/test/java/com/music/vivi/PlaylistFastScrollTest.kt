package com.music.vivi

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A long library playlist's fast scroller dragged to the bottom: the list jumps to its last songs, past its first (ScrollSyncLambda variant 1). */
@RunWith(RobolectricTestRunner::class)
class PlaylistFastScrollTest {
    @Test
    fun theScrollerDraggedDownShowsTheLastSongs() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("L", "Long mix"))
            (1..60).forEach { i -> app.database.dao.insert(SongEntity("s$i", "Song $i")); app.database.dao.insert(PlaylistSongMap(playlistId = "L", songId = "s$i", position = i)) }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            activity.navController.navigate("local_playlist/L")
            val root = activity.window.decorView
            repeat(100) { if ("Song 1" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.layout(root)
            val list = Screen.nodes(root).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.boundsInWindow
            val x = list.right - 12
            val down = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, list.top + 4, 0)); Screen.settle()
            // The scroller takes one update each 40 ms of wall time, so each move waits that long.
            for (step in 1..12) {
                Thread.sleep(45)
                root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, list.top + 4 + (list.height - 8) * minOf(step, 10) / 10, 0)); Screen.settle()
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 130, MotionEvent.ACTION_UP, x, list.bottom - 4, 0))
            repeat(50) { if ("Song 55" !in Screen.text(activity)) { Thread.sleep(20); Screen.layout(root) } }
            assertTrue(Screen.text(activity).toString(), "Song 55" in Screen.text(activity) && "Song 1" !in Screen.text(activity))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
