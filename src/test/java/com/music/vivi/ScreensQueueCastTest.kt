package com.music.vivi

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.music.vivi.playback.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.CastReceiverStandIn
import stubs.StandIns

/** A Cast session, as the service's framework listener starts and ends it: the queue goes to its receiver, and the queue page shows the receiver's items. */
@RunWith(RobolectricTestRunner::class)
class ScreensQueueCastTest {
    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        repeat(200) { val v = read(); if (until(v)) return v; Thread.sleep(20); Screen.settle() }
        return read()
    }

    @Test
    fun aCastSessionGetsTheQueueAroundTheCurrentSongAndTheQueuePageShowsItUntilTheSessionEnds() {
        StandIns.start()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            val songs = listOf("bT7yU2pLm4Q" to "Tidewater", "sA1kq9Xw0aE" to "Harbour Lights", "cR5tN8vXz1W" to "Paper Kites")
            service.playQueue(songs.map { (id, title) -> MediaItem.Builder().setMediaId(id).setUri(id).setMediaMetadata(MediaMetadata.Builder().setTitle(title).build()).build() }, 0)
            val receiver = CastReceiverStandIn()
            service.castReceiver = receiver
            service.onCastSessionAvailable()
            fun sent() = receiver.queue.map { it.media!!.contentId } to receiver.startIndex
            assertEquals(songs.map { it.first } to 0, waitFor(::sent) { it.second == 0 })

            // The queue page shows the receiver's items: rows without the player queue's drag handles.
            Screen.click(activity.window.decorView, "Queue")
            Screen.layout(activity.window.decorView)
            fun handles() = Screen.nodes(activity.window.decorView).count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Drag to reorder") == true }
            assertTrue(Screen.text(activity).containsAll(songs.map { it.second }))
            assertEquals(0, handles())

            // A skip sends the queue around the next song.
            service.player.seekToNext()
            assertEquals(songs.map { it.first } to 1, waitFor(::sent) { it.second == 1 })

            // Once the session ends, the page shows the player's queue again.
            service.onCastSessionUnavailable()
            Screen.settle()
            Screen.layout(activity.window.decorView)
            assertEquals(3, handles())
            assertTrue(Screen.text(activity).containsAll(songs.map { it.second }))
        } finally {
            activity.finish()
            service.onDestroy()
        }
    }
}
