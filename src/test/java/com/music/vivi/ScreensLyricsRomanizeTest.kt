package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lyrics page's romanization switch: it starts from the playing song's own setting (SuspendActions variant 20) and stores it (LambdaDispatcher kind 8). */
@RunWith(RobolectricTestRunner::class)
class ScreensLyricsRomanizeTest {
    @Test
    fun theLyricsPagesSwitchStoresTheSongsRomanization() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) { app.database.dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights", romanizeLyrics = false)) }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            service.player.setMediaItem(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("sA1kq9Xw0aE").build())
            activity.navController.navigate("lyrics")
            repeat(100) { if ("Romanize lyrics" !in Screen.text(activity)) Thread.sleep(50) }
            val switch = { Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
            repeat(100) { if (switch().config[SemanticsProperties.ToggleableState] != ToggleableState.Off) { Thread.sleep(20); Screen.settle() } }
            assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
            switch().config[SemanticsActions.OnClick].action!!.invoke()
            val stored = { runBlocking(Dispatchers.IO) { app.database.dao.song("sA1kq9Xw0aE").first().song.romanizeLyrics } }
            repeat(100) { if (!stored()) { Thread.sleep(20); Screen.settle() } }
            assertTrue(stored())
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
