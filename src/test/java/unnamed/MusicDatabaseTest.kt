package unnamed

import android.database.SQLException
import android.os.Looper
import com.music.vivi.App
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.FormatEntity
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MusicDatabaseTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val database get() = app.database
    private val dao get() = database.dao

    /** Room refuses the main thread, which is the test's; the app's own calls run off it too. */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    private fun at(millis: Long) = LocalDateTime.ofEpochSecond(millis / 1000, 0, ZoneOffset.UTC)

    private fun awaitTransactions() {
        val done = CountDownLatch(1)
        database.internalDatabase.transactionExecutor.execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun fetchedLyricsAreStoredAndReplaced() = io {
        dao.insert(LyricsEntity("song1", "[00:01.00] first", "LrcLib"))
        dao.upsert(LyricsEntity("song1", "[00:01.00] second", "Kugou"))
        assertEquals(LyricsEntity("song1", "[00:01.00] second", "Kugou"), dao.lyrics("song1").first())
        // A plain insert never replaces stored lyrics.
        assertThrows(SQLException::class.java) { dao.insert(LyricsEntity("song1", "third", "LrcLib")) }
        dao.upsert(LyricsEntity("song2", "new", "LrcLib"))
        assertEquals("new", dao.lyrics("song2").first().lyrics)
    }

    @Test
    fun artistsAndTheirSongLinksAreWritten() = io {
        dao.insert(SongEntity("song1", "Song"))
        val artist = ArtistEntity("UCartist", "Name", lastUpdateTime = at(1_000_000))
        dao.insert(artist)
        dao.insert(artist.copy(name = "Ignored"))
        assertEquals("Name", dao.artist("UCartist").first().name)
        dao.insertOrReplace(artist.copy(name = "Replaced"))
        assertEquals("Replaced", dao.artist("UCartist").first().name)
        dao.update(artist.copy(name = "Updated", bookmarkedAt = at(2_000_000)))
        assertEquals(artist.copy(name = "Updated", bookmarkedAt = at(2_000_000)), dao.artist("UCartist").first())

        dao.insert(SongArtistMap("song1", "UCartist", 0))
        dao.insert(SongArtistMap("song1", "UCartist", 5))
        assertEquals(listOf(SongArtistMap("song1", "UCartist", 0)), dao.songArtistMaps("song1").first())
        dao.upsert(SongArtistMap("song1", "UCartist", 3))
        assertEquals(listOf(SongArtistMap("song1", "UCartist", 3)), dao.songArtistMaps("song1").first())
        assertEquals(listOf("Updated"), dao.song("song1").first().artists.map { it.name })
    }

    @Test
    fun aPlaylistAndItsSongsAreEdited() {
        val playlist = PlaylistEntity(
            id = "LP1", name = "Mix", createdAt = at(0), lastUpdateTime = at(0), bookmarkedAt = at(1_000_000), thumbnailUrl = "cover.jpg",
        )
        io {
            dao.insert(playlist)
            dao.insert(SongEntity("a", "A"))
            dao.insert(SongEntity("b", "B"))
            dao.insert(PlaylistSongMap(playlistId = "LP1", songId = "a", position = 0))
            dao.insert(PlaylistSongMap(playlistId = "LP1", songId = "b", position = 1))
        }
        database.query(PlaylistUpdater(FileHolder(playlist), 0))
        awaitTransactions()
        assertEquals(playlist.copy(thumbnailUrl = null), io { dao.playlist("LP1").first() })

        io {
            val entries = dao.playlistSongs("LP1").first()
            assertEquals(listOf("a", "b"), entries.map { it.song.song.id })
            entries.reversed().forEachIndexed { index, entry -> dao.update(entry.map.copy(position = index)) }
            assertEquals(listOf("b", "a"), dao.playlistSongs("LP1").first().map { it.song.song.id })
        }

        database.query(PlaylistUpdater(FileHolder(playlist), 2))
        awaitTransactions()
        io {
            assertNull(dao.playlist("LP1").first())
            assertEquals(emptyList<PlaylistSongEntry>(), dao.playlistSongs("LP1").first())
        }
    }

    private fun playHistory() = io {
        dao.insert(AlbumEntity("album1", title = "First", songCount = 2, duration = 400, lastUpdateTime = at(0)))
        dao.insert(AlbumEntity("album2", title = "Second", songCount = 1, duration = 200, lastUpdateTime = at(0)))
        for ((song, album) in listOf("s1" to "album1", "s2" to "album1", "s3" to "album2")) {
            dao.insert(SongEntity(song, "Title $song", albumId = album))
            dao.insert(SongAlbumMap(song, album, 0))
        }
        dao.insert(ArtistEntity("UCa", "Artist A"))
        dao.insert(SongArtistMap("s1", "UCa", 0))
        dao.insert(FormatEntity("s1", 44100, 2))
        // s3 plays longest in (1000, 5000]; s1 a little inside it and a lot outside it.
        dao.insert(Event(songId = "s1", timestamp = at(2_000), playTime = 100))
        dao.insert(Event(songId = "s1", timestamp = at(9_000), playTime = 900))
        dao.insert(Event(songId = "s2", timestamp = at(3_000), playTime = 200))
        dao.insert(Event(songId = "s3", timestamp = at(4_000), playTime = 300))
        dao.insert(Event(songId = "s3", timestamp = at(5_000), playTime = 50))
    }

    @Test
    fun theMostListenedSongsAndAlbumsOfAPeriodComeFromThePlayHistory() {
        playHistory()
        io {
            val songs = dao.mostPlayedSongs(1_000, 10, 0, 5_000).first()
            assertEquals(setOf("s1", "s2", "s3"), songs.map { it.song.id }.toSet())
            val s1 = songs.single { it.song.id == "s1" }
            assertEquals(listOf("Artist A"), s1.artists.map { it.name })
            assertEquals("album1", s1.album?.id)
            assertEquals(44100, s1.format?.sampleRate)
            // The inner LIMIT keeps the top ids only; the offset pages inside them.
            assertEquals(setOf("s3"), dao.mostPlayedSongs(1_000, 1, 0, 5_000).first().map { it.song.id }.toSet())
            assertEquals(1, dao.mostPlayedSongs(1_000, 2, 1, 5_000).first().size)
            // No upper bound means no event falls inside the range.
            assertEquals(emptyList<SongHolder>(), dao.mostPlayedSongs(1_000, 10, 0, null).first())

            val albums = dao.mostPlayedAlbums(1_000, 10, 0, 5_000).first()
            assertEquals(listOf("album2", "album1"), albums.map { it.album.id })
            assertEquals(Podcast(albums[0].album, albums[0].songs, 2, 350), albums[0])
            assertEquals(setOf("s1", "s2"), albums[1].songs.map { it.id }.toSet())
            assertEquals(listOf("album1"), dao.mostPlayedAlbums(1_000, 1, 1, 5_000).first().map { it.album.id })
        }
    }

    @Test
    fun theStatisticsScreenReadsTotalsCountsAndTopsOfAPeriod() {
        playHistory()
        val model = StatsViewModel(app, StatsRepository(dao, app.dataStore))
        model.zoomState.value = ZoomMode.LIFETIME
        // The screen's states start with their first collector.
        val screen = CoroutineScope(Dispatchers.IO)
        listOf(model.totalPlayTime, model.filteredPlayTime, model.uniqueSongCount, model.uniqueArtistCount, model.uniqueAlbumCount,
            model.topSongs, model.topArtists, model.topAlbums, model.recentPlays, model.firstEvent).forEach { screen.launch { it.collect() } }
        val deadline = System.currentTimeMillis() + 5000
        fun settled() = model.totalPlayTime.value == 1550L && model.filteredPlayTime.value == 1550L &&
            model.uniqueSongCount.value == 3 && model.uniqueArtistCount.value == 1 && model.uniqueAlbumCount.value == 2 &&
            model.topSongs.value.size == 3 && model.topArtists.value.size == 1 && model.topAlbums.value.size == 2 &&
            model.recentPlays.value.size == 5 && model.firstEvent.value?.playTime == 100L
        while (!settled() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(listOf(model.totalPlayTime.value, model.filteredPlayTime.value, model.uniqueSongCount.value, model.uniqueArtistCount.value,
            model.uniqueAlbumCount.value, model.topSongs.value.size, model.topArtists.value.size, model.topAlbums.value.size,
            model.recentPlays.value.size, model.firstEvent.value).toString(), settled())
        // A month's plays count from its first minute, whatever the minute is now.
        val monthStart = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        io { dao.insert(Event(songId = "s2", timestamp = at(monthStart.timeInMillis + 1_000), playTime = 7)) }
        model.zoomState.value = ZoomMode.MONTH
        while (model.filteredPlayTime.value != 7L && System.currentTimeMillis() < deadline + 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(7L, model.filteredPlayTime.value)
        screen.cancel()
    }
}
