package com.music.vivi.playback

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.music.vivi.widget.MusicWidgetReceiver
import com.music.vivi.widget.TurntableWidgetReceiver
import com.vivi.music.desktop.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.VolumeFadeTask
import unnamed.MusicServiceAction
import kotlinx.coroutines.CoroutineScope
import unnamed.MediaRequest
import org.junit.Assert.assertFalse
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import unnamed.MusicServiceBinder
import unnamed.PrefKeys
import unnamed.dataStore
import androidx.datastore.preferences.core.edit
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

/** A WAV file of silence in the app's files, seconds long, 8 kHz mono 16-bit, as a media item with its name as id. */
fun silence(name: String, seconds: Int): MediaItem {
    val samples = 8000 * seconds
    val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
    val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.wav").apply { writeBytes(wav.array()) }
    return MediaItem.Builder().setMediaId(name).setUri(android.net.Uri.fromFile(file)).build()
}

@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun song(id: String) = MediaItem.Builder().setMediaId(id).setUri("file:///nothing/$id")
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Title $id").setArtist("Artist $id").build()).build()

    private fun startedAction(): String? = shadowOf(app).nextStartedService?.action

    @Test
    fun widgetButtonsReachMusicServiceAndTurntableActionsAreMapped() {
        MusicWidgetReceiver().onReceive(app, Intent("com.music.vivi.widget.PLAY_PAUSE").putExtra("from", "widget"))
        val started = shadowOf(app).nextStartedService
        assertEquals(MusicService::class.java.name, started.component!!.className)
        assertEquals("com.music.vivi.widget.PLAY_PAUSE", started.action)
        assertEquals("widget", started.getStringExtra("from"))
        TurntableWidgetReceiver().onReceive(app, Intent("com.music.vivi.widget.TURNTABLE_NEXT"))
        assertEquals("com.music.vivi.widget.NEXT", startedAction())
        // The turntable has no like button: its LIKE is not forwarded.
        TurntableWidgetReceiver().onReceive(app, Intent("com.music.vivi.widget.LIKE"))
        assertNull(startedAction())
    }

    @Test
    fun widgetUpdatesReachTheServiceOnlyWhileItRuns() {
        val manager = AppWidgetManager.getInstance(app)
        MusicWidgetReceiver().onUpdate(app, manager, intArrayOf(1))
        assertNull(startedAction())
        val controller = Robolectric.buildService(MusicService::class.java).create()
        MusicWidgetReceiver().onUpdate(app, manager, intArrayOf(1))
        assertEquals("com.music.vivi.widget.UPDATE_WIDGET", startedAction())
        TurntableWidgetReceiver().onUpdate(app, manager, intArrayOf(2))
        assertEquals("com.music.vivi.widget.UPDATE_TURNTABLE_WIDGET", startedAction())
        controller.destroy()
        MusicWidgetReceiver().onUpdate(app, manager, intArrayOf(1))
        assertNull(startedAction())
    }

    @Test
    fun theQueueMovesByWidgetActionsAndByMediaId() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        assertTrue((service.onBind(Intent(app, MusicService::class.java)) as MusicServiceBinder).service === service)
        service.playQueue(listOf(song("a"), song("b"), song("c")), 0)
        controller.withIntent(Intent(MusicService.ACTION_NEXT)).startCommand(0, 1)
        assertEquals(1, service.player.currentMediaItemIndex)
        controller.withIntent(Intent(MusicService.ACTION_PREVIOUS)).startCommand(0, 2)
        assertEquals(0, service.player.currentMediaItemIndex)
        service.playMediaId("c")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c", service.player.currentMediaItem!!.mediaId)
        // A media id missing from the queue is queued alone.
        service.playMediaId("z")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("z"), (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId })
        controller.destroy()
    }

    @Test
    fun likeMarksTheSongAndTheWidgetsShowIt() {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val musicId = manager.createWidget(MusicWidgetReceiver::class.java, R.layout.widget_music)
        val turntableId = manager.createWidget(TurntableWidgetReceiver::class.java, R.layout.widget_turntable)
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        service.playQueue(listOf(song("a"), song("b")), 1)
        controller.withIntent(Intent(MusicService.ACTION_LIKE)).startCommand(0, 1)
        assertEquals(HeartRating(true), service.player.currentMediaItem!!.mediaMetadata.userRating)
        controller.withIntent(Intent(MusicService.ACTION_UPDATE_WIDGET)).startCommand(0, 2)
        val music = manager.getViewFor(musicId)
        assertEquals("Title b", music.findViewById<TextView>(R.id.widget_title)!!.text.toString())
        assertEquals("Artist b", music.findViewById<TextView>(R.id.widget_artist)!!.text.toString())
        assertEquals("Title b", manager.getViewFor(turntableId).findViewById<TextView>(R.id.widget_title)!!.text.toString())
        controller.withIntent(Intent(MusicService.ACTION_LIKE)).startCommand(0, 3)
        assertEquals(HeartRating(false), service.player.currentMediaItem!!.mediaMetadata.userRating)
        controller.destroy()
    }

    @Test
    fun likeStoresTheLikedSongAndDownloadsItWhenThatIsSet() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        runBlocking(Dispatchers.IO) { app.dataStore.edit { it[PrefKeys.AutoDownloadOnLike] = true } }
        // A song the library lacks: the service stores its row as it plays, and the widget's Like likes it there.
        service.playQueue(listOf(song("a")), 0)
        repeat(100) { if (service.songState.currentSong.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        shadowOf(app).clearStartedServices()
        controller.withIntent(Intent(MusicService.ACTION_LIKE)).startCommand(0, 1)
        fun stored() = runBlocking(Dispatchers.IO) { service.database.dao.song("a").first() }!!.song
        repeat(100) { if (!stored().liked) Thread.sleep(20) }
        assertTrue(stored().liked)
        val add = generateSequence { shadowOf(app).nextStartedService }.first { it.action == DownloadService.ACTION_ADD_DOWNLOAD }
        assertEquals("a", add.getParcelableExtra(DownloadService.KEY_DOWNLOAD_REQUEST, DownloadRequest::class.java)!!.id)
        controller.destroy()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aQueuedSongIsFoundFromTheCurrentItemOnAndItsCachesAreCleared() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        service.playQueue(listOf(song("a"), song("b"), song("c")), 1)
        fun find(id: String) = runBlocking(block = MusicServiceAction(service, id, null, 1) as suspend CoroutineScope.() -> Any?) as MediaRequest?
        assertEquals("c", find("c")!!.mediaId)
        assertEquals(MediaRequest("b", "Title b"), find("b"))
        // Songs before the current one are not searched.
        assertNull(find("a"))
        for (cache in listOf(service.playerCache, service.downloadCache)) {
            val span = cache.cache.startReadWrite("b", 0, 4)
            val file = cache.cache.startFile("b", 0, 4)
            file.writeBytes(ByteArray(4))
            cache.cache.commitFile(file, 4)
            cache.cache.releaseHoleSpan(span)
            assertTrue(cache.cache.isCached("b", 0, 4))
        }
        service.clearCache("b")
        val end = System.currentTimeMillis() + 5000
        while (service.downloadCache.cache.isCached("b", 0, 4) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertFalse(service.playerCache.cache.isCached("b", 0, 4))
        assertFalse(service.downloadCache.cache.isCached("b", 0, 4))
        controller.destroy()
    }

    @Test
    fun crossfadeFadesTheNextSongInOnASecondPlayerThenHandsItToTheMainOne() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        service.crossfadeDuration = 1000
        service.playQueue(listOf(silence("first", 10), silence("second", 10)), 0)
        while (!service.player.isPlaying) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(5) }
        service.startCrossfade()
        val next = service.nextPlayer!!
        assertEquals("second", next.currentMediaItem!!.mediaId)
        // The fade runs here in the test's own loop rather than on the main looper.
        val volumes = mutableListOf<Pair<Float, Float>>()
        runBlocking {
            val sampler = launch { while (true) { volumes += service.player.volume to next.volume; delay(20) } }
            VolumeFadeTask(service).run(this)
            sampler.cancel()
        }
        // The main player fades out while the second one fades in, then takes over the next song.
        assertTrue(volumes.any { (out, into) -> out < 0.5f && into > 0.5f })
        assertNull(service.nextPlayer)
        assertEquals("second", service.player.currentMediaItem!!.mediaId)
        assertEquals(1f, service.player.volume)
        controller.destroy()
    }
}
