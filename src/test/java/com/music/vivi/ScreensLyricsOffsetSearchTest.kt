package com.music.vivi

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lyrics page's offset from the playing song (SuspendActions variant 21) and its search input from the song's title (variant 19). */
@RunWith(RobolectricTestRunner::class)
class ScreensLyricsOffsetSearchTest {
    private fun onLyricsPage(check: (MainActivity) -> Unit) {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) { app.database.dao.insert(SongEntity("qT4mZk8Lr2c", "Tidewater", lyricsOffset = 250)) }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            service.player.setMediaItem(MediaItem.Builder().setMediaId("qT4mZk8Lr2c").setUri("qT4mZk8Lr2c")
                .setMediaMetadata(MediaMetadata.Builder().setTitle("Tidewater").build()).build())
            controller.get().navController.navigate("lyrics")
            check(controller.get())
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }

    @Test
    fun theLyricsPageShowsTheSongsOffset() = onLyricsPage { activity ->
        repeat(150) { if ("Lyrics offset: 250 ms" !in Screen.text(activity)) Thread.sleep(30) }
        assertTrue("Lyrics offset: 250 ms" in Screen.text(activity))
    }

    @Test
    fun theLyricsSearchStartsFromTheSongsTitle() = onLyricsPage { activity ->
        val inputs = { Screen.nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
        repeat(150) { if ("Tidewater" !in inputs()) { Thread.sleep(30); Screen.settle() } }
        assertTrue("Tidewater" in inputs())
    }
}
