package com.music.vivi

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

/** The liked songs page pulled down syncs the account's liked songs again (SuspendActions variant 1, ActionSuspendLambda 3). */
@RunWith(RobolectricTestRunner::class)
class ScreensLikedSongsRefreshTest {
    @Test
    fun aPullBringsInTheLikedSongsOfAnAccountSignedInSinceThePageOpened() {
        StandIns.start()
        val app = RuntimeEnvironment.getApplication() as App
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            activity.navController.navigate("auto_playlist/liked")
            val root = activity.window.decorView
            repeat(100) { if ("Liked songs" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            // Signed out when the page opened, so its own sync did nothing.
            unnamed.signIn("SID=s; SAPISID=abc/def")
            repeat(10) { Thread.sleep(20); Screen.settle() }
            assertFalse("Harbour Lights" in Screen.text(activity))
            Screen.layout(root)
            val list = Screen.nodes(root).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.boundsInWindow
            val x = list.center.x
            val down = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, list.top + 4, 0)); Screen.settle()
            for (step in 1..12) root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, list.top + 4 + (list.height - 8) * minOf(step, 10) / 10, 0)).also { Screen.settle() }
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 130, MotionEvent.ACTION_UP, x, list.bottom - 4, 0))
            repeat(300) { if ("Harbour Lights" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle(); Screen.layout(root) } }
            assertTrue(Screen.text(activity).toString(), "Harbour Lights" in Screen.text(activity) && "Mira Vale" in Screen.text(activity))
            assertTrue(runBlocking(Dispatchers.IO) { app.database.dao.song("sA1kq9Xw0aE").first() }.song.liked)
        } finally {
            unnamed.signIn(null)
            controller.pause().stop().destroy()
        }
    }
}
