package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.silence
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A play's song menu on the history page: Play next sends the song's id to the player (DispatchLambda 25, SongCommands), which puts it after the playing song. */
@RunWith(RobolectricTestRunner::class)
class ScreensHistoryPlayNextTest {
    @Test
    fun playNextPutsThePlayedSongAfterThePlayingOne() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking {
            withContext(Dispatchers.IO) {
                app.database.dao.insert(SongEntity("h1", "Harbour Lights"))
                app.database.dao.insert(Event(songId = "h1", timestamp = LocalDateTime.now(), playTime = 100_000))
            }
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get().also { Screen.settle() }
        try {
            service.playQueue(listOf(silence("tide", 30)), 0)
            activity.navController.navigate("history")
            val view = activity.window.decorView
            val title = { Screen.nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Harbour Lights" } == true } }
            repeat(150) { if (title() == null) { Thread.sleep(20); Screen.settle() } }
            var row = title()!!
            while (row.config.getOrNull(SemanticsActions.OnLongClick) == null) row = row.parent!!
            row.config[SemanticsActions.OnLongClick].action!!.invoke()
            repeat(150) { if ("Play next" !in Screen.text(activity)) Thread.sleep(20) }
            Screen.click(view, "Play next")
            repeat(300) { if (service.player.mediaItemCount < 2) { Thread.sleep(20); Screen.settle() } }
            assertEquals("h1", service.player.getMediaItemAt(1).mediaId)
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
