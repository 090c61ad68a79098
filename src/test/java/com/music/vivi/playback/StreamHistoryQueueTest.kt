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
import unnamed.signIn
import stubs.StandIns
import stubs.YouTubeMusicStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.media3.exoplayer.source.SilenceMediaSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreamHistoryQueueTest {
    private val running = mutableListOf<MusicService>()

    @Before
    fun standIns() {
        stubs.StandIns.start()
    }

    /** Every service a test started is stopped, failed or not, so the next test's session can start. */
    @After
    fun stopServices() {
        running.toList().forEach(::stop)
    }

    private fun start() = Robolectric.buildService(MusicService::class.java).create().get().also(running::add)

    private fun stop(service: MusicService) {
        running.remove(service)
        service.onDestroy()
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
        val service = start()
        service.playFromMediaId("sA1kq9Xw0aE")
        waitFor { service.player.isPlaying }
        // Of the player request's formats the audio one plays, not the video one of a higher bitrate that the stream stand-in lacks (InnerTubeConfigurator 11, 12).
        // The stand-in's stream is as long as the catalogue song, and the player cache keeps it under its media id.
        assertEquals(213000L, service.player.duration)
        waitFor { service.playerCache.cache.getCachedBytes("sA1kq9Xw0aE", 0, 44) == 44L }
        service.playFromMediaId("noSuchSong1")
        waitFor { service.player.playerError != null }
        assertTrue(generateSequence<Throwable>(service.player.playerError) { it.cause }.any { it.message == "Video unavailable" })
        assertEquals(Player.STATE_IDLE, service.player.playbackState)
    }

    @Test
    fun aFetchedStreamStoresItsFormatAndLoudnessAndTheSongIsEvenedOut() {
        val service = start()
        service.playFromMediaId("sA1kq9Xw0aE")
        // The stream resolver (MultiAdapter) stores the stand-in's format and loudness, then sets the loudness enhancer up.
        waitFor { runBlocking { service.database.dao.format("sA1kq9Xw0aE").first() } != null }
        val format = runBlocking { service.database.dao.format("sA1kq9Xw0aE").first() }
        assertEquals(listOf<Any?>("audio/wav", 3408044L, 2.5), listOf(format.mimeType, format.contentLength, format.loudnessDb))
        waitFor { service.loudnessEnhancer?.enabled == true }
        assertEquals(-250f, (service.loudnessEnhancer as android.media.audiofx.LoudnessEnhancer).targetGain, 0f)
    }

    private fun ids(service: MusicService) = (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId }

    @Test
    fun theQueueIsSavedWhilePlayingAndRestoredOnTheNextStartUnlessTheSettingIsOff() {
        fun play(): MusicService {
            val service = start()
            service.queueTitle = "Quiet songs"
            // Ten hours of silence: under Robolectric songs play far faster than the clock, and this one still plays at the tick.
            service.player.setMediaSource(SilenceMediaSource(36_000_000_000L))
            service.player.prepare()
            service.player.play()
            waitFor { service.player.isPlaying }
            // The queue is saved at a 10 s tick that finds the player playing.
            val saved = File(service.filesDir, "persistent_queue.json")
            repeat(300) { if (!saved.exists()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(2) } }
            // Meanwhile the 200 ms loop keeps the service's position up to date.
            assertTrue(service.playbackPosition.value > 1000)
            stop(service)
            return start()
        }
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[PersistentQueueKey] = false } }
        play().let { assertEquals(emptyList<String>(), ids(it)); stop(it) }
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.remove(PersistentQueueKey) } }
        val restored = play()
        assertEquals(listOf("SilenceMediaSource"), ids(restored))
        assertTrue(restored.player.currentPosition > 0)
        assertEquals("Quiet songs", restored.queueTitle)
    }

    @Test
    fun relatedSongsComeFromThePlaylistOrElseFromTheCurrentSongWithoutIt() {
        val service = start()
        runBlocking { RelatedSongsLoader("RDAMVMcR5tN8vXz1W", service).invoke(this) }
        assertEquals(listOf("cR5tN8vXz1W", "sA1kq9Xw0aE", "bT7yU2pLm4Q"), service.relatedMediaItems.value.map { it.mediaId })
        // A playlist the API does not know falls back to the current song's radio, less that song.
        val radio = runBlocking { YouTube.next(WatchEndpoint("bT7yU2pLm4Q")) }.getOrThrow()
        service.playQueue(radio.items.take(1).map(MediaItemMapper::toMediaItem), 0)
        runBlocking { RelatedSongsLoader("PLmissing", service).invoke(this) }
        assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), service.relatedMediaItems.value.map { it.mediaId })
        assertEquals("MPTRt_bT7yU2pLm4Q", radio.relatedEndpoint!!.browseId)
        assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), runBlocking { YouTube.related(radio.relatedEndpoint!!) }.getOrThrow().songs.map { it.id })
    }

    @Test
    fun aPlayGoesToTheHistoryOnlyPastTheMinimumTimeAndWhileTheHistoryIsNotPaused() {
        val service = start()
        val settings = RuntimeEnvironment.getApplication().dataStore
        fun played() = runBlocking { service.database.dao.events().first() }.map { it.event.songId }
        fun setting(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) = runBlocking { settings.edit { block(it) } }
        val radio = runBlocking { YouTube.next(WatchEndpoint("sA1kq9Xw0aE")) }.getOrThrow()
        // Signed in, a play past the minimum is also reported to the account's history (the stand-in's playback ping).
        signIn("SID=s; SAPISID=abc/def")
        val account = StandIns.standIn("s.youtube.com") as YouTubeMusicStandIn
        account.takeHistory() // what earlier tests' pings left
        // Under Robolectric the time a song spends playing is not steady, so the minimum is 0 s or far beyond any play.
        setting { it[PreferenceKeys.HistoryDurationKey] = 0f }
        service.playQueue(radio.items.map(MediaItemMapper::toMediaItem), 0)
        waitFor { service.player.isPlaying }
        service.player.seekToNext()
        waitFor { played() == listOf("sA1kq9Xw0aE") }
        setting { it[PreferenceKeys.HistoryDurationKey] = 100000f }
        waitFor { service.player.isPlaying }
        service.player.seekToNext()
        // The player's onEvents, which ends the play, runs on the main looper: before the settings change.
        shadowOf(Looper.getMainLooper()).idle()
        setting { it[PreferenceKeys.HistoryDurationKey] = 0f; it[PreferenceKeys.PauseListenHistoryKey] = true }
        waitFor { service.player.isPlaying }
        service.player.seekTo(0, 0)
        waitFor { service.player.isPlaying && service.player.currentMediaItemIndex == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("sA1kq9Xw0aE"), played())
        val stored = runBlocking { service.database.dao.song("sA1kq9Xw0aE").first() }!!.song
        assertEquals("Harbour Lights", stored.title)
        // The play's time is also added to the song's total (LambdaDispatcher kind 16).
        assertEquals(runBlocking { service.database.dao.events().first() }.single().event.playTime, stored.totalPlayTime)
        // A paused history still reports the play to the account; a play short of the minimum is not reported.
        val reported = mutableListOf<String>()
        waitFor { reported.addAll(account.takeHistory()); reported.size >= 2 }
        signIn(null)
        assertEquals(setOf(radio.items[2].id, "sA1kq9Xw0aE"), reported.toSet())
        assertEquals(2, reported.size)
    }
}
