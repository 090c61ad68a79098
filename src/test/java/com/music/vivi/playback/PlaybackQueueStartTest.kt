package com.music.vivi.playback

import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Dispatchers
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.Screen
import com.music.vivi.MainActivity
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.music.innertube.models.WatchEndpoint
import com.music.vivi.playback.queues.ListQueue
import com.music.vivi.playback.queues.YouTubeQueue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PreferenceKeys
import unnamed.CreateQueueTask
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import unnamed.dataStore
import unnamed.loadQueueStatus

@RunWith(RobolectricTestRunner::class)
class PlaybackQueueStartTest {
    private lateinit var service: MusicService

    @Before
    fun start() {
        stubs.StandIns.start()
        service = Robolectric.buildService(MusicService::class.java).create().get()
    }

    @After
    fun stop() = service.onDestroy()

    private fun ids() = (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId }

    @Test
    fun aQueueStartsFromASongOrAListAndThePlayerGetsItsItems() {
        val radio = runBlocking { loadQueueStatus(YouTubeQueue(WatchEndpoint("bT7yU2pLm4Q")), service) }
        service.playQueue(radio.items, radio.mediaItemIndex)
        assertEquals(listOf("bT7yU2pLm4Q", "sA1kq9Xw0aE", "cR5tN8vXz1W"), ids())
        assertEquals(0, service.player.currentMediaItemIndex)

        // A list starts at its index; with video songs hidden the videos leave and the start stays on its song.
        fun item(id: String, type: Int) = MediaItem.Builder().setMediaId(id).setUri("file:///nothing/$id")
            .setMediaMetadata(MediaMetadata.Builder().setMediaType(type).build()).build()
        val list = ListQueue("Mixed", listOf(item("v1", MediaMetadata.MEDIA_TYPE_VIDEO), item("a", MediaMetadata.MEDIA_TYPE_MUSIC),
            item("v2", MediaMetadata.MEDIA_TYPE_VIDEO), item("b", MediaMetadata.MEDIA_TYPE_MUSIC)), 3)
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[PreferenceKeys.videoSongsKey] = true } }
        val status = runBlocking { loadQueueStatus(list, service) }
        service.playQueue(status.items, status.mediaItemIndex)
        assertEquals(listOf("a", "b"), ids())
        assertEquals("b", service.player.currentMediaItem!!.mediaId)
        assertEquals("Mixed", status.title)

        // Started on a hidden last item, the start falls back to the last item kept.
        val tail = runBlocking { loadQueueStatus(ListQueue("Tail", listOf(item("a", MediaMetadata.MEDIA_TYPE_MUSIC), item("v3", MediaMetadata.MEDIA_TYPE_VIDEO)), 1), service) }
        service.playQueue(tail.items, tail.mediaItemIndex)
        assertEquals("a", service.player.currentMediaItem!!.mediaId)
    }

    @Test
    fun aLibraryPlaylistsPagePlaysItsSongsAsAQueue() {
        val app = RuntimeEnvironment.getApplication() as com.music.vivi.App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("P", "Road trip"))
            app.database.dao.insert(ArtistEntity("ar", "Ada"))
            listOf("x", "y").forEachIndexed { i, id ->
                app.database.dao.insert(SongEntity(id, "Title $id"))
                app.database.dao.insert(SongArtistMap(id, "ar", 0))
                app.database.dao.insert(PlaylistSongMap(playlistId = "P", songId = id, position = i))
            }
        }
        Screen.connect(service)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("local_playlist/P")
        repeat(50) { Screen.layout(activity.window.decorView); if ("Title y" !in Screen.text(activity)) Thread.sleep(20) }
        // Play (CreateQueueTask) puts the songs in order, with their artists, into the service's player.
        Screen.click(activity.window.decorView, "Play")
        assertEquals(listOf("x", "y"), ids())
        assertEquals("Ada", service.player.getMediaItemAt(1).mediaMetadata.artist)
        // Shuffle (PlaylistLaunchAction mode 1) puts the same songs in again, in any order.
        service.player.clearMediaItems()
        Screen.click(activity.window.decorView, "Shuffle")
        repeat(50) { if (ids().isEmpty()) { Screen.settle(); Thread.sleep(20) } }
        assertEquals(listOf("x", "y"), ids().sorted())
    }
}
