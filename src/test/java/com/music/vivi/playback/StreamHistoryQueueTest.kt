package com.music.vivi.playback

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import com.music.innertube.YouTube
import com.music.innertube.models.WatchEndpoint
import kotlinx.coroutines.runBlocking
import unnamed.MediaItemMapper
import kotlinx.coroutines.flow.first
import unnamed.PersistentQueueKey
import unnamed.PreferenceKeys
import unnamed.RelatedSongsLoader
import unnamed.dataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreamHistoryQueueTest {
    @Before
    fun standIns() {
        stubs.StandIns.start()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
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

    private fun ids(service: MusicService) = (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId }

    @Test
    fun aRadioQueueIsSavedWhilePlayingAndRestoredOnTheNextStartUnlessTheSettingIsOff() {
        val radio = runBlocking { YouTube.next(WatchEndpoint("sA1kq9Xw0aE")) }.getOrThrow()
        assertEquals(listOf("sA1kq9Xw0aE", "bT7yU2pLm4Q", "cR5tN8vXz1W"), radio.items.map { it.id })
        fun play(): MusicService {
            val service = Robolectric.buildService(MusicService::class.java).create().get()
            service.queueTitle = "Harbour Lights radio"
            service.playQueue(radio.items.map(MediaItemMapper::toMediaItem), 1)
            waitFor { service.player.isPlaying }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            service.onDestroy()
            return Robolectric.buildService(MusicService::class.java).create().get()
        }
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[PersistentQueueKey] = false } }
        play().let { assertEquals(emptyList<String>(), ids(it)); it.onDestroy() }
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.remove(PersistentQueueKey) } }
        val restored = play()
        assertEquals(radio.items.map { it.id }, ids(restored))
        assertEquals(1, restored.player.currentMediaItemIndex)
        assertTrue(restored.player.currentPosition > 0)
        assertEquals("Harbour Lights radio", restored.queueTitle)
        assertEquals("Paper Kites", restored.player.currentMediaItem!!.mediaMetadata.title)
        restored.onDestroy()
    }

    @Test
    fun relatedSongsComeFromThePlaylistOrElseFromTheCurrentSongWithoutIt() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        runBlocking { RelatedSongsLoader("RDAMVMcR5tN8vXz1W", service).invoke(this) }
        assertEquals(listOf("cR5tN8vXz1W", "sA1kq9Xw0aE", "bT7yU2pLm4Q"), service.relatedMediaItems.value.map { it.mediaId })
        // A playlist the API does not know falls back to the current song's radio, less that song.
        val radio = runBlocking { YouTube.next(WatchEndpoint("bT7yU2pLm4Q")) }.getOrThrow()
        service.playQueue(radio.items.take(1).map(MediaItemMapper::toMediaItem), 0)
        runBlocking { RelatedSongsLoader("PLmissing", service).invoke(this) }
        assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), service.relatedMediaItems.value.map { it.mediaId })
        assertEquals("MPTRt_bT7yU2pLm4Q", radio.relatedEndpoint!!.browseId)
        assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), runBlocking { YouTube.related(radio.relatedEndpoint!!) }.getOrThrow().songs.map { it.id })
        controller.destroy()
    }

    @Test
    fun aPlayGoesToTheHistoryOnlyPastTheMinimumTimeAndWhileTheHistoryIsNotPaused() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        val settings = RuntimeEnvironment.getApplication().dataStore
        fun played() = runBlocking { service.database.dao.events().first() }.map { it.event.songId }
        fun setting(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) = runBlocking { settings.edit { block(it) } }
        val radio = runBlocking { YouTube.next(WatchEndpoint("sA1kq9Xw0aE")) }.getOrThrow()
        // Under Robolectric the time a song spends playing is not steady, so the minimum is 0 s or far beyond any play.
        setting { it[PreferenceKeys.HistoryDurationKey] = 0f }
        service.playQueue(radio.items.map(MediaItemMapper::toMediaItem), 0)
        waitFor { service.player.isPlaying }
        service.player.seekToNext()
        waitFor { played() == listOf("sA1kq9Xw0aE") }
        setting { it[PreferenceKeys.HistoryDurationKey] = 100000f }
        waitFor { service.player.isPlaying }
        service.player.seekToNext()
        setting { it[PreferenceKeys.HistoryDurationKey] = 0f; it[PreferenceKeys.PauseListenHistoryKey] = true }
        waitFor { service.player.isPlaying }
        service.player.seekTo(0, 0)
        waitFor { service.player.isPlaying && service.player.currentMediaItemIndex == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("sA1kq9Xw0aE"), played())
        assertEquals("Harbour Lights", runBlocking { service.database.dao.song("sA1kq9Xw0aE").first() }?.song?.title)
        controller.destroy()
    }
}
