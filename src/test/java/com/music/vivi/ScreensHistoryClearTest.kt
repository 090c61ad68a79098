package com.music.vivi

import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The history page's Clear: once confirmed, every play is deleted (DispatchLambda 16, DatabaseTask kind 1); its Delete deletes the
 * picked plays (18, StateListAction kind 2); a play swiped aside is deleted (24, EventAction 29).
 */
@RunWith(RobolectricTestRunner::class)
class ScreensHistoryClearTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun plays() = runBlocking { withContext(Dispatchers.IO) { app.database.dao.events().first() } }

    /** Stores the songs, each played the given hours ago, then runs the block on MainActivity's history page. */
    private fun onHistory(vararg played: Pair<SongEntity, Long>, block: (MainActivity) -> Unit) {
        runBlocking {
            withContext(Dispatchers.IO) {
                played.forEach { (song, hoursAgo) ->
                    app.database.dao.insert(song)
                    app.database.dao.insert(Event(songId = song.id, timestamp = LocalDateTime.now().minusHours(hoursAgo), playTime = 100_000))
                }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get().also { Screen.settle() }
        try {
            activity.navController.navigate("history")
            block(activity)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aConfirmedClearDeletesThePlays() = onHistory(SongEntity("c1", "Cinder Road") to 0L) { activity ->
        repeat(150) { if ("Cinder Road" !in Screen.text(activity)) Thread.sleep(20) }
        Screen.click(activity.window.decorView, "Clear")
        repeat(150) { if (ShadowDialog.getLatestDialog()?.isShowing != true) { Thread.sleep(20); Screen.settle() } }
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "Clear")
        repeat(300) { if (plays().isNotEmpty()) { Thread.sleep(20); Screen.settle() } }
        assertTrue(plays().isEmpty())
    }

    @Test
    fun deleteRemovesOnlyThePickedPlay() = onHistory(SongEntity("k1", "Kept Song") to 1L, SongEntity("g1", "Gone Song") to 0L) { activity ->
        val view = activity.window.decorView
        val box = { Screen.nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        repeat(150) { if (box() == null) { Thread.sleep(20); Screen.settle() } }
        box()!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
        Screen.click(view, "Delete")
        repeat(300) { if (plays().size != 1) { Thread.sleep(20); Screen.settle() } }
        assertEquals(listOf("k1"), plays().map { it.event.songId })
    }

    @Test
    fun aPlaySwipedAsideIsDeleted() = onHistory(SongEntity("w1", "Swiped Song") to 0L) { activity ->
        val view = activity.window.decorView
        val row = { Screen.nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Swiped Song" } == true } }
        repeat(150) { if (row()?.boundsInWindow?.height ?: 0f == 0f) { Thread.sleep(20); Screen.settle(); Screen.layout(view) } }
        val bounds = row()!!.boundsInWindow
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 8f, bounds.center.y, 0)); Screen.settle()
        for (step in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, 8f + view.width * step / 12f, bounds.center.y, 0)).also { Screen.settle() }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, view.width - 8f, bounds.center.y, 0))
        repeat(300) { if (plays().isNotEmpty()) { Thread.sleep(20); Screen.settle() } }
        assertTrue(plays().isEmpty())
    }
}
