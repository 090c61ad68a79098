package com.music.vivi

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A library playlist's song dragged down a place on its page: once let go, the stored order follows (MultiCaseSuspendLambda kind 8). */
@RunWith(RobolectricTestRunner::class)
class PlaylistSongDragTest {
    @Test
    fun aSongDraggedDownAPlaceIsStoredThere() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("P", "Mix P"))
            listOf("a", "b", "c").forEachIndexed { i, id -> app.database.dao.insert(SongEntity(id, "Song $id")); app.database.dao.insert(PlaylistSongMap(playlistId = "P", songId = id, position = i)) }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("local_playlist/P")
        val root = activity.window.decorView
        repeat(50) { if ("Song c" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
        Screen.layout(root)
        val rows = Screen.nodes(root).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() in listOf("Song a", "Song b") }.map { it.boundsInWindow }
        val x = rows[0].center.x
        val y = rows[0].center.y
        val row = rows[1].top - rows[0].top
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0)); Screen.settle()
        for (step in 1..8) root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + row * step / 10, 0)).also { Screen.settle() }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, x, y + row * 0.8f, 0))
        Screen.settle()
        var order = emptyList<String>()
        repeat(50) { Thread.sleep(20); Screen.settle(); order = runBlocking(Dispatchers.IO) { app.database.dao.playlistSongMaps("P", 0) }.sortedBy { it.position }.map { it.songId } }
        assertEquals(listOf("b", "a", "c"), order)
    }
}
