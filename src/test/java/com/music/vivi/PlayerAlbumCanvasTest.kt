package com.music.vivi

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaMetadata
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.silence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns
import unnamed.CanvasCache

/** The player page's album (DispatchLambda 10) and its canvas artwork checked against the song (SuspendTask2 kind 22). */
@RunWith(RobolectricTestRunner::class)
class PlayerAlbumCanvasTest {
    private fun onPlayerPage(song: String, metadata: MediaMetadata, check: (MainActivity, MusicService) -> Unit) {
        StandIns.start()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            service.playQueue(listOf(silence(song, 30).buildUpon().setMediaMetadata(metadata).build()), 0)
            Screen.settle()
            Screen.click(controller.get().window.decorView, "Player")
            check(controller.get(), service)
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }

    private fun node(activity: MainActivity, has: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean): Boolean {
        repeat(150) { if (Screen.nodes(activity.window.decorView).none(has)) { Thread.sleep(20); Screen.settle() } }
        return Screen.nodes(activity.window.decorView).any(has)
    }

    @Test
    fun theAlbumLineOpensTheAlbumAndCollapsesTheSheet() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) { app.database.dao.insert(SongEntity("tide", "Quiet Tide", albumId = "MPREb_lowtide", albumName = "Low Tide")) }
        onPlayerPage("tide", MediaMetadata.Builder().setTitle("Quiet Tide").build()) { activity, _ ->
            assertTrue(node(activity) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Low Tide" } == true })
            Screen.click(activity.window.decorView, "Low Tide")
            assertEquals("album/{albumId}", activity.navController.currentDestination?.route)
            assertEquals("MPREb_lowtide", activity.navController.currentBackStackEntry?.arguments?.getString("albumId"))
            assertTrue(!activity.playerSheet.dismissed.value)
        }
    }

    @Test
    fun theSongsCanvasShowsOnceItFitsTheSong() {
        val metadata = MediaMetadata.Builder().setTitle("Harbour Lights").setArtist("Mira Vale").setAlbumTitle("Low Tide").build()
        onPlayerPage("lights", metadata) { activity, _ ->
            assertTrue(node(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Harbour Lights") == true })
            assertEquals("https://img.example/low-tide.jpg", CanvasCache.get("lights:AUTO")?.url)
        }
    }
}
