// Tests of the Spotify import (its page on "settings/import", and importPlaylists) against the Spotify and music API stand-ins and the app's database.
package unnamed

import com.music.spotify.SpotifyApi
import com.music.spotify.SpotifyAuth
import com.music.spotify.models.SpotifyImage
import com.music.spotify.models.SpotifyPlaylist
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.music.vivi.App
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
import org.robolectric.shadows.ShadowDialog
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
    fun theImportPageLogsInListsThePlaylistsAndImportsTheChosenOnesInOrder() {
        SpotifyApi.accessToken = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        val page = activity.window.decorView
        activity.navController.navigate("settings")
        Screen.settle()
        Screen.click(page, "Import from Spotify")
        // The login dialog's two fields are the cookies sp_dc and sp_key; its submit closes it and logs in.
        Screen.click(page, "Log in")
        val dialog = ShadowDialog.getLatestDialog()
        Screen.nodes(dialog.window!!.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.zip(listOf("cookie", "key")).forEach { (field, value) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        Screen.click(dialog.window!!.decorView, "Log in")
        assertFalse(dialog.isShowing)
        fun waitFor(text: String) { repeat(100) { if (text !in Screen.text(activity)) Thread.sleep(50) } }
        waitFor("Late Night")
        assertTrue(Screen.text(activity).containsAll(listOf("Ada Listener", "Liked Songs", "Late Night", "Quiet")))
        Screen.click(page, "Liked Songs")
        Screen.click(page, "Late Night")
        Screen.click(page, "Import")
        // The last playlist's progress stays, marked finished.
        waitFor("Late Night: 3 of 3")
        assertTrue("Late Night: 3 of 3" in Screen.text(activity))
        val playlist = runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlist("SPOTIFY_PLAYLIST_5pLateNight").first() } }
        assertEquals("https://img.example/late.jpg", playlist.thumbnailUrl)
        assertEquals(listOf("Night Bus", "Harbour Lights", "Paper Kites"), songTitles(playlist.id))
        assertEquals(listOf("Paper Kites"), songTitles("SPOTIFY_LIKED_SONGS"))
        assertEquals("Liked Songs", runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlist("SPOTIFY_LIKED_SONGS").first().name } })
    }

    @Test
    fun theImportPageRestoresTheSessionALoginKept() {
        val login = ImportViewModel(app.resources, app.database, app.dataStore).login("cookie", "key")
        repeat(100) { if (login.isActive) { Screen.settle(); Thread.sleep(50) } }
        SpotifyApi.accessToken = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            activity.navController.navigate("settings/import")
            repeat(100) { if ("Late Night" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            assertTrue(Screen.text(activity).containsAll(listOf("Ada Listener", "Late Night")))
        } finally {
            activity.finish()
        }
    }

    @Test
    fun aRefusedLoginIsKeptAsTheErrorAndStaysSignedOut() {
        val login = viewModel.login("", "")
        repeat(100) { if (login.isActive) { Screen.settle(); Thread.sleep(50) } }
        assertTrue(viewModel.state.value.error!!.contains("401"))
        assertEquals(false, viewModel.state.value.isLoggedIn)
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
