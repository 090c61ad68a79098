package com.music.vivi

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.db.entities.AlbumEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The album page's description: a tap on its link opens the link, which ends at the next space (MultiActionLambda2 kind 11). */
@RunWith(RobolectricTestRunner::class)
class ScreensAlbumDescriptionTest {
    @Test
    fun aTapOnALinkInTheAlbumsDescriptionOpensIt() {
        val app = RuntimeEnvironment.getApplication() as App
        val link = "https://miravale.example/liner-notes"
        runBlocking(Dispatchers.IO) { app.database.dao.insert(AlbumEntity("MPREb_notes", title = "Liner Notes", songCount = 0, duration = 0, description = "$link and more")) }
        StandIns.start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get().also { Screen.settle() }
            activity.navController.navigate("album/MPREb_notes")
            val root = activity.window.decorView
            repeat(300) { if (link !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.layout(root)
            val bounds = Screen.nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(link) } == true }.boundsInWindow
            val down = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bounds.left + 8, bounds.center.y, 0)); Screen.settle()
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, bounds.left + 8, bounds.center.y, 0)); Screen.settle()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(listOf("android.intent.action.VIEW", link), listOf(opened?.action, opened?.dataString))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
