package com.music.vivi

import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The home page's most played songs, shuffled into the queue (DispatchLambda 27). */
@RunWith(RobolectricTestRunner::class)
class ScreensMostPlayedShuffleTest {
    @Test
    fun theMostPlayedShufflePlaysThoseSongs() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            listOf("m1", "m2").forEach { id ->
                app.database.dao.insert(SongEntity(id, "Song $id"))
                app.database.dao.insert(Event(songId = id, timestamp = LocalDateTime.now(ZoneOffset.UTC).minusDays(1), playTime = 200_000))
            }
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            repeat(100) { if ("Shuffle" !in Screen.text(activity)) Thread.sleep(50) }
            Screen.click(activity.window.decorView, "Shuffle")
            repeat(100) { if (service.player.mediaItemCount < 2) { Thread.sleep(20); Screen.settle() } }
            assertEquals(setOf("m1", "m2"), (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId }.toSet())
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
