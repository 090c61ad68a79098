// Tests of the Spotify import (importPlaylists) against the Spotify and music API stand-ins and the app's database.
package unnamed

import com.music.spotify.SpotifyApi
import com.music.spotify.SpotifyAuth
import com.music.spotify.models.SpotifyImage
import com.music.spotify.models.SpotifyPlaylist
import com.music.vivi.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class SpotifyImportTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var viewModel: ImportViewModel

    @Before
    fun signIn() = runBlocking {
        StandIns.start()
        SpotifyApi.accessToken = SpotifyAuth.fetchInternalToken("cookie", "key").getOrThrow().accessToken
        viewModel = ImportViewModel(app.resources, app.database)
        viewModel.playlistsState.value = PlaylistsState(listOf(
            SpotifyPlaylist("5pLateNight", "Late Night", listOf(SpotifyImage("https://img.example/late.jpg"))),
            SpotifyPlaylist("0qQuietEmpty", "Quiet"),
        ))
    }

    private fun import(vararg ids: String) = runBlocking { withContext(Dispatchers.IO) { coroutineScope { importPlaylists(viewModel, ids.toList()) } } }

    private fun songTitles(playlistId: String) = runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlistSongs(playlistId).first().map { it.song.song.title } } }

    @Test
    fun playlistAndLikedSongsAreMatchedAndStoredInOrder() {
        import("liked_songs", "5pLateNight", "notLoaded")
        val playlist = runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlist("SPOTIFY_PLAYLIST_5pLateNight").first() } }
        assertEquals("Late Night", playlist.name)
        assertEquals("https://img.example/late.jpg", playlist.thumbnailUrl)
        assertEquals(listOf("Night Bus", "Harbour Lights", "Paper Kites"), songTitles(playlist.id))
        assertEquals(listOf("Paper Kites"), songTitles("SPOTIFY_LIKED_SONGS"))
        assertEquals("Liked Songs", runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlist("SPOTIFY_LIKED_SONGS").first().name } })
        // The last playlist's progress stays, marked finished.
        assertEquals(ImportUiState("Late Night", 3, 3, 1f, true), viewModel.uiState.value)
    }

    @Test
    fun emptyPlaylistIsAddedAndReportedDone() {
        import("0qQuietEmpty")
        assertEquals(ImportUiState("Quiet", 0, 0, 1f, true), viewModel.uiState.value)
        assertEquals("Quiet", runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlist("SPOTIFY_PLAYLIST_0qQuietEmpty").first().name } })
    }

    @Test
    fun failedFetchIsReportedAndProgressCleared() {
        SpotifyApi.accessToken = "stale"
        import("5pLateNight")
        assertNull(viewModel.uiState.value)
        assertTrue(viewModel.playlistsState.value.error!!.contains("401"))
    }
}
