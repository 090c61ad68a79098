package com.music.vivi

import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

/** The artist page ("artist/{browseId}"): ArtistScreen, SuspendTask kind 5 and MultiCaseSuspendLambda kind 2. */
@RunWith(RobolectricTestRunner::class)
class ScreensArtistPageTest {
    @Test
    fun theArtistPageFillsTheLibrarysArtistAndPlaysTheirSongs() {
        StandIns.start()
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) { app.database.dao.insert(ArtistEntity("UC_miravale", "Mira (library)")) }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            activity.navController.navigate("artist/UC_miravale")
            repeat(100) { if ("Play" !in Screen.text(activity)) Thread.sleep(50) }
            assertEquals(listOf("Mira Vale", "Play", "Songs", "Harbour Lights", "Mira Vale", "Paper Kites", "Mira Vale", "Albums", "Low Tide"),
                Screen.text(activity).dropWhile { it != "Mira Vale" })
            // The library's row, which had no picture, took the page's name and picture.
            val stored = { runBlocking(Dispatchers.IO) { app.database.dao.getArtistById("UC_miravale") } }
            repeat(100) { if (stored().thumbnailUrl == null) { Thread.sleep(20); Screen.settle() } }
            assertEquals("Mira Vale" to "https://img.example/mira-vale.jpg", stored().let { it.name to it.thumbnailUrl })
            Screen.click(activity.window.decorView, "Play")
            repeat(100) { if (service.player.mediaItemCount < 2) { Thread.sleep(20); Screen.settle() } }
            assertEquals(listOf("sA1kq9Xw0aE", "bT7yU2pLm4Q"), (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId })
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
