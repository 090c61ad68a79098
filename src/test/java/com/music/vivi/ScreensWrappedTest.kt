package com.music.vivi

import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.WrappedYear

@RunWith(RobolectricTestRunner::class)
class ScreensWrappedTest {
    @Test
    fun theListeningSummaryShowsItsPagesSongsAndSavesItsTopSongsAsALibraryPlaylist() {
        val app = RuntimeEnvironment.getApplication() as App
        // Six songs played this year, the first four by one artist, the second and third of one album.
        runBlocking(Dispatchers.IO) {
            val dao = app.database.dao
            dao.insert(ArtistEntity("a1", "Quay Band"))
            dao.insert(AlbumEntity("b1", title = "Tide Tables", songCount = 2, duration = 400))
            (1..6).forEach {
                dao.insert(SongEntity("w$it", "Tune $it"))
                dao.insert(Event(songId = "w$it", timestamp = LocalDateTime.now(), playTime = 100_000L * (10 - it)))
                if (it <= 4) dao.insert(SongArtistMap("w$it", "a1", 0))
                if (it in 2..3) dao.insert(SongAlbumMap("w$it", "b1", it))
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            // The route hosts the summary: its top song, album and artist, then the song under each page (SuspendTask2 kind 24).
            activity.navController.navigate("wrapped")
            var text = Screen.text(activity)
            val shown = { listOf("Top song: Tune 1", "Top album: Tide Tables", "Top artist: Quay Band", "TopSongPage: Tune 1", "DeepCutPage: Tune 6",
                "TopArtistPage: Tune 2").all { it in text } && text.any { it == "TopAlbumPage: Tune 2" || it == "TopAlbumPage: Tune 3" } &&
                text.any { it in listOf("RunnerUpPage: Tune 3", "RunnerUpPage: Tune 4", "RunnerUpPage: Tune 5") } }
            repeat(500) { if (!shown()) { Thread.sleep(20); Screen.settle(); text = Screen.text(activity) } }
            assertTrue(text.toString(), shown())
            // The save (MusicActionCoroutine 25) makes a library playlist of the top songs.
            Screen.click(activity.window.decorView, "Save as playlist")
            repeat(300) { if ("Saved as a playlist" !in text) { Thread.sleep(20); Screen.settle(); text = Screen.text(activity) } }
            val playlist = runBlocking(Dispatchers.IO) { app.database.dao.libraryPlaylists().first() }.single()
            assertEquals("Listening summary ${WrappedYear.YEAR}", playlist.name)
            val songs = runBlocking(Dispatchers.IO) { app.database.dao.playlistSongs(playlist.id).first() }
            assertEquals((1..6).map { "w$it" }, songs.map { it.map.songId })
        } finally {
            activity.finish()
        }
    }
}
