package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A play's song menu on the history page (DispatchLambda 22, SongMenuContent, StoredSongMenu): its Like (21) and library (23) rows. */
@RunWith(RobolectricTestRunner::class)
class ScreensHistorySongMenuTest {
    @Test
    fun aLongPressedPlayOpensItsSongMenuWhoseRowsLikeItAndPutItInTheLibrary() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking {
            withContext(Dispatchers.IO) {
                app.database.dao.insert(SongEntity("h1", "Harbour Lights"))
                app.database.dao.insert(Event(songId = "h1", timestamp = LocalDateTime.now(), playTime = 100_000))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get().also { Screen.settle() }
        try {
            activity.navController.navigate("history")
            val view = activity.window.decorView
            fun longPress() {
                val title = { Screen.nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Harbour Lights" } == true } }
                repeat(150) { if (title() == null) { Thread.sleep(20); Screen.settle() } }
                var row = title()!!
                while (row.config.getOrNull(SemanticsActions.OnLongClick) == null) row = row.parent!!
                row.config[SemanticsActions.OnLongClick].action!!.invoke()
                repeat(150) { if ("Like" !in Screen.text(activity)) Thread.sleep(20) }
            }
            fun stored() = runBlocking { withContext(Dispatchers.IO) { app.database.dao.song("h1").first()!!.song } }
            longPress()
            Screen.click(view, "Like")
            repeat(300) { if (!stored().liked) { Thread.sleep(20); Screen.settle() } }
            assertTrue(stored().liked)
            longPress()
            Screen.click(view, "Add to library")
            repeat(300) { if (stored().inLibrary == null) { Thread.sleep(20); Screen.settle() } }
            assertNotNull(stored().inLibrary)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
