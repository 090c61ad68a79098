package com.music.vivi

import androidx.media3.common.MediaItem
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lyrics page's clear-translation action (DispatchLambda 1), the lines' translation taken off (MusicActionCoroutine 4). */
@RunWith(RobolectricTestRunner::class)
class ScreensLyricsClearTranslationTest {
    @Test
    fun clearTranslationEmptiesTheStoredTranslationAndKeepsTheLyrics() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(LyricsEntity("kQ7pW2nVx4c", "[00:01.00]Every boat is coming home", "LrcLib", "https://lrclib.net/api/get/7"))
            app.database.dao.updateTranslation("kQ7pW2nVx4c", "Jedes boot ist kommt heim", "de")
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            service.player.setMediaItem(MediaItem.Builder().setMediaId("kQ7pW2nVx4c").setUri("kQ7pW2nVx4c").build())
            activity.navController.navigate("lyrics")
            repeat(200) { if ("Clear translation" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            assertTrue("Jedes boot ist kommt heim" in Screen.text(activity))
            Screen.click(activity.window.decorView, "Clear translation")
            val stored = { runBlocking(Dispatchers.IO) { app.database.dao.lyrics("kQ7pW2nVx4c").first() } }
            repeat(300) { if (stored().translatedLyrics.isNotEmpty()) { Thread.sleep(20); Screen.settle() } }
            assertEquals(listOf("", "", "[00:01.00]Every boat is coming home", "https://lrclib.net/api/get/7"),
                stored().let { listOf(it.translatedLyrics, it.translationLanguage, it.lyrics, it.sourceUrl) })
            // The lines' shown translation goes too (the cleared signal, MusicActionCoroutine 4).
            repeat(100) { if ("Jedes boot ist kommt heim" in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            assertFalse("Jedes boot ist kommt heim" in Screen.text(activity))
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
