package com.music.vivi.playback

import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.music.innertube.models.WatchEndpoint
import com.music.innertube.pages.RadioChip
import com.music.vivi.db.entities.FormatEntity
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.queues.ListQueue
import com.music.vivi.playback.queues.Queue
import com.music.vivi.playback.queues.YouTubeQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CastMediaController
import unnamed.FailureResult
import unnamed.ServiceCollector
import com.music.vivi.canvas.CanvasArtwork
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.eq.data.ParametricEQBand
import com.music.vivi.eq.data.SavedEQProfile
import com.music.vivi.sync.PlaybackSnapshot
import com.music.vivi.sync.SnapshotItem
import unnamed.CastQueueLoader
import unnamed.CastSessionProvider
import unnamed.PlayerHolder
import java.time.Duration
import unnamed.DownloadUtil
import unnamed.MediaRequest
import unnamed.QueuePlaybackCoroutine
import unnamed.RootComponent
import unnamed.ShufflePreferenceKey
import unnamed.SongState
import unnamed.SongStateFilter
import unnamed.dataStore
import unnamed.loadRadioChip
import unnamed.songLookup
import dagger.hilt.internal.GeneratedComponentManager

@RunWith(RobolectricTestRunner::class)
class PlayServiceQueueTest {
    private lateinit var service: MusicService

    @Before
    fun start() {
        stubs.StandIns.start()
        service = Robolectric.buildService(MusicService::class.java).create().get()
    }

    @After
    fun stop() = service.onDestroy()

    private fun item(id: String) = MediaItem.Builder().setMediaId(id).setUri("file:///nothing/$id").build()

    private fun ids(player: Player = service.player) = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }

    @Test
    fun aQueueReplacesThePlayersItemsOrGathersAroundThePreloadSong() {
        runBlocking { QueuePlaybackCoroutine.queuePlayback(ListQueue("Mix", listOf(item("a"), item("b"), item("c")), 1), service, false, false, true) }
        assertEquals(listOf("a", "b", "c"), ids())
        assertEquals(1, service.player.currentMediaItemIndex)
        assertEquals("Mix", service.queueTitle)
        assertEquals(3, service.queueItemCount)
        assertTrue(service.player.playWhenReady)

        // The song already playing keeps playing; the queue's songs before it go in front, the rest after it.
        service.player.setMediaItem(item("y"))
        service.player.prepare()
        val preloaded = object : Queue {
            override suspend fun getInitialStatus() = Queue.Status("Around", listOf(item("x"), item("w"), item("y"), item("z")), 0)
            override val preloadItem = MediaRequest("y", "Y")
        }
        runBlocking { QueuePlaybackCoroutine.queuePlayback(preloaded, service, false, false, false) }
        assertEquals(listOf("x", "w", "y", "z"), ids())
        assertEquals(2, service.player.currentMediaItemIndex)

        // With shuffle on, the queue gets a new order that starts at the current song when the setting says so.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[ShufflePreferenceKey] = true } }
        service.player.shuffleModeEnabled = true
        runBlocking { QueuePlaybackCoroutine.queuePlayback(ListQueue("Mix", (0..5).map { item("s$it") }, 4), service, false, false, false) }
        assertEquals(4, MusicService.captureShuffleOrder(service.player).first())
        assertEquals((0..5).toSet(), MusicService.captureShuffleOrder(service.player).toSet())
    }

    @Test
    fun aQueueCrossfadesInOnASecondPlayerThatTheMainPlayerTakesOver() {
        service.playQueue(listOf(item("old1"), item("old2")), 0)
        runBlocking { QueuePlaybackCoroutine.queuePlayback(ListQueue("New", listOf(item("n1"), item("n2"), item("n3")), 2), service, true, false, false) }
        val second = service.secondaryPlayer!!
        assertTrue(service.isCrossfading)
        assertEquals(listOf("n1", "n2", "n3"), ids(second))
        assertEquals(listOf("old1", "old2"), ids())
        service.finishCrossfade()
        assertFalse(service.isCrossfading)
        assertNull(service.secondaryPlayer)
        assertEquals(listOf("n1", "n2", "n3"), ids())
        assertEquals(2, service.player.currentMediaItemIndex)
    }

    @Test
    fun aRadioChipReplacesTheSongsAfterTheLimitWithItsRadio() {
        service.playQueue((0..5).map { item("q$it") }, 0)
        val endpoint = WatchEndpoint("bT7yU2pLm4Q")
        runBlocking { loadRadioChip(service, RadioChip("Discover", endpoint), endpoint, "bT7yU2pLm4Q", 1) }
        assertEquals(listOf("q0", "q1", "sA1kq9Xw0aE", "cR5tN8vXz1W"), ids())
        assertTrue(service.currentQueue is YouTubeQueue)

        // A radio the music API does not know leaves the queue as it was.
        runBlocking { loadRadioChip(service, RadioChip("None", WatchEndpoint(null, "PLnothing")), WatchEndpoint(null, "PLnothing"), "q0", 0) }
        assertEquals(listOf("q0", "q1", "sA1kq9Xw0aE", "cR5tN8vXz1W"), ids())

        // A queue started from a song gets its radio's chips; a chip's songs replace those after the current one.
        runBlocking { QueuePlaybackCoroutine.queuePlayback(YouTubeQueue(endpoint), service, false, false, false) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Mira Vale", "The Quiet Hours"), service.chipsState.value.map { (it as RadioChip).title })
        assertEquals(listOf("bT7yU2pLm4Q", "sA1kq9Xw0aE", "cR5tN8vXz1W"), ids())
        val chip = service.chipsState.value[1] as RadioChip
        runBlocking { loadRadioChip(service, chip, chip.endpoint, "bT7yU2pLm4Q", service.player.currentMediaItemIndex) }
        assertEquals(listOf("bT7yU2pLm4Q", "cR5tN8vXz1W"), ids())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chip, service.selectedRadioChip.value)
    }

    @Test
    fun aSongListsDownloadStateFollowsItsSongsDownloads() {
        val root = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as RootComponent
        val downloads: DownloadUtil = root.downloadUtilProvider.get()
        downloads.downloadManager.addDownload(DownloadRequest.Builder("s1", Uri.parse("file:///nothing/s1")).build(), 1)
        repeat(50) { if (downloads.downloads.value["s1"] == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(Download.STATE_STOPPED, downloads.downloads.value["s1"]!!.status)

        var result = 0
        fun filter(states: Map<String, Int>, vararg ids: String): Int {
            val map = states.mapValues { (id, state) -> SongState(Download(DownloadRequest.Builder(id, Uri.EMPTY).build(), state, 0, 0, 0, 0, if (state == Download.STATE_FAILED) Download.FAILURE_REASON_UNKNOWN else 0)) }
            runBlocking { SongStateFilter(arrayListOf(*ids), { result = it }, 1).emit(map) }
            return result
        }
        runBlocking { SongStateFilter(arrayListOf("s1"), { result = it }, 1).emit(downloads.downloads.value) }
        assertEquals(1, result)
        assertEquals(3, filter(mapOf("a" to 3, "b" to 3), "a", "b"))
        assertEquals(3, filter(emptyMap()))
        assertEquals(2, filter(mapOf("a" to 3, "b" to 0, "c" to 2), "a", "b", "c"))
        assertEquals(1, filter(mapOf("a" to 3, "b" to 4), "a", "b"))
        assertEquals(1, filter(mapOf("a" to 2), "a", "b"))
    }

    @Test
    fun aSongLookupForwardsTheSongRowOrItsFormat() {
        runBlocking(Dispatchers.IO) {
            service.database.dao.insert(SongEntity("row1", "Row one"))
            service.database.dao.insert(FormatEntity("row1", 48000, 2))
        }
        fun lookUp(case: Int): Any? = runBlocking {
            val first = CompletableDeferred<Any?>()
            val job = launch { songLookup(case, { first.complete(it) }, MediaRequest("row1", "Row one"), service) }
            first.await().also { job.cancel() }
        }
        assertEquals("Row one", (lookUp(0) as unnamed.SongHolder).song.title)
        assertEquals(48000, (lookUp(1) as FormatEntity).sampleRate)
    }

    @Test
    fun theQueueAroundTheCurrentSongGoesToTheCastReceiverWithItsStreams() {
        // Songs the music API has no stream for are left out; the current song is required.
        service.playQueue(listOf(item("gone1"), item("bT7yU2pLm4Q"), item("sA1kq9Xw0aE"), item("cR5tN8vXz1W"), item("gone2")), 2)
        val receiver = stubs.CastReceiverStandIn()
        val controller = CastMediaController(PlayerHolder(service.player), receiver)
        val job = service.scope.launch { CastQueueLoader(controller, MediaRequest("sA1kq9Xw0aE", "Song")).load() }
        repeat(300) { if (job.isActive) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertFalse(job.isActive)
        assertEquals(listOf("bT7yU2pLm4Q", "sA1kq9Xw0aE", "cR5tN8vXz1W"), receiver.queue.map { it.media!!.contentId })
        assertTrue(receiver.queue.all { it.media!!.contentUrl!!.contains("videoplayback") })
        assertEquals(1, receiver.startIndex)
        assertTrue(controller.completion.value)
        assertFalse(controller.isLoading)

        // A current song without a stream fails the load and leaves the receiver's queue alone.
        val failed = service.scope.launch { CastQueueLoader(controller, MediaRequest("gone1", "Gone")).load() }
        repeat(300) { if (failed.isActive) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertFalse(controller.completion.value)
        assertEquals(3, receiver.queue.size)
    }

    @Test
    fun theServiceCollectorsRestoreASnapshotApplyTheEqualizerAndSendTheCanvas() {
        runBlocking { ServiceCollector(service, 0).emit(PlaybackSnapshot(listOf(SnapshotItem("p1", "One"), SnapshotItem("p2", "Two")), 1, 5000L)) }
        assertEquals(listOf("p1", "p2"), ids())
        assertEquals(1, service.player.currentMediaItemIndex)
        assertEquals("Two", service.player.currentMediaItem!!.mediaMetadata.title)

        // A profile sets the device's bands from the nearest profile band; it does not seek a paused player.
        val profile = SavedEQProfile("p", "Bass", listOf(ParametricEQBand(60.0, 6.0), ParametricEQBand(14000.0, -3.0)))
        assertFalse(service.equalizerService.applyProfile(profile) is FailureResult)
        runBlocking { ServiceCollector(service, 1).emit(profile) }
        runBlocking { ServiceCollector(service, 1).emit(null) }
        assertEquals(5000L, service.player.currentPosition)

        // Turning canvas on with refresh set sends the current song's canvas to the screen's target.
        runBlocking(Dispatchers.IO) {
            service.database.dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights"))
            service.database.dao.insert(ArtistEntity("mv", "Mira Vale"))
            service.database.dao.insert(SongArtistMap("sA1kq9Xw0aE", "mv", 0))
            service.database.dao.insert(AlbumEntity("lt", title = "Low Tide", songCount = 1, duration = 213))
            service.database.dao.insert(SongAlbumMap("sA1kq9Xw0aE", "lt", 0))
        }
        service.playQueue(listOf(item("sA1kq9Xw0aE")), 0)
        val target = kotlinx.coroutines.flow.MutableStateFlow<CanvasArtwork?>(null)
        service.syncTarget = target
        service.refreshSetting.value = true
        runBlocking { ServiceCollector(service, 2).emit(true) }
        assertTrue(service.enabledState.value)
        assertEquals("https://img.example/low-tide.jpg", target.value!!.static)
    }

    @Test
    fun aCastSessionProviderTakesItsCategoryAndRecoveryFromTheOptions() {
        val options = CastOptions.Builder().setReceiverApplicationId("CC1AD845").setResumeSavedSession(false).build()
        val provider = CastSessionProvider(RuntimeEnvironment.getApplication(), options, null)
        assertEquals(CastMediaControlIntent.categoryForCast("CC1AD845"), provider.category)
        assertFalse(provider.isSessionRecoverable)
    }
}
