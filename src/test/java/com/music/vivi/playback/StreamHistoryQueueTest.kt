package com.music.vivi.playback

import android.os.Looper
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreamHistoryQueueTest {
    @Before
    fun standIns() {
        stubs.StandIns.start()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun aSongPlaysItsStreamResolvedByTheApiClientAndAnUnknownOneFails() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        service.playFromMediaId("sA1kq9Xw0aE")
        waitFor { service.player.isPlaying }
        // The stand-in's stream is as long as the catalogue song, and the player cache keeps it under its media id.
        assertEquals(213000L, service.player.duration)
        waitFor { service.playerCache.cache.getCachedBytes("sA1kq9Xw0aE", 0, 44) == 44L }
        service.playFromMediaId("noSuchSong1")
        waitFor { service.player.playerError != null }
        assertTrue(generateSequence<Throwable>(service.player.playerError) { it.cause }.any { it.message == "Video unavailable" })
        assertEquals(Player.STATE_IDLE, service.player.playbackState)
        controller.destroy()
    }
}
