package com.music.vivi

import androidx.media3.common.MediaItem
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lyrics page's translation switch (LambdaDispatcher kind 9). */
@RunWith(RobolectricTestRunner::class)
class ScreensLyricsTranslationSwitchTest {
    @Test
    fun turningTheTranslationOffClearsTheStoredTranslationAndTheLinesOne() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(LyricsEntity("sA1kq9Xw0aE", "[00:01.00]Harbour lights are burning low", "LrcLib", null))
            app.database.dao.updateTranslation("sA1kq9Xw0aE", "Hafen lichter sind brennen schwach", "de")
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            service.player.setMediaItem(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("sA1kq9Xw0aE").build())
            activity.navController.navigate("lyrics")
            repeat(100) { if ("Hafen lichter sind brennen schwach" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            Screen.click(activity.window.decorView, "Translate")
            val stored = { runBlocking(Dispatchers.IO) { app.database.dao.lyrics("sA1kq9Xw0aE").first() } }
            repeat(100) { if (stored().translatedLyrics.isNotEmpty()) { Thread.sleep(20); Screen.settle() } }
            assertEquals(listOf("", ""), stored().let { listOf(it.translatedLyrics, it.translationLanguage) })
            assertFalse("Hafen lichter sind brennen schwach" in Screen.text(activity))
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
