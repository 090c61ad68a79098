package com.music.vivi

import unnamed.AccountPlaylistsId
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.music.innertube.utils.completedLibrary
import com.music.innertube.YouTube
import stubs.StandIns
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConstantKeys
import unnamed.LaunchInvoker
import unnamed.MenuActions
import unnamed.PlayerHolder
import unnamed.n83

/** The picked songs' menu (LaunchInvoker, PlaylistSelectionAction, SelectionMenus.kt): kind 0 the history's plays, kind 1 a library playlist's songs on its page. */
@RunWith(RobolectricTestRunner::class)
class ScreensSelectionMenuTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun store(vararg songs: String, playlist: String? = null) = runBlocking {
        withContext(Dispatchers.IO) {
            playlist?.let { app.database.dao.insert(PlaylistEntity(it, "Mix $it")) }
            songs.forEachIndexed { i, id ->
                app.database.dao.insert(SongEntity(id, "Song $id"))
                playlist?.let { app.database.dao.insert(PlaylistSongMap(playlistId = it, songId = id, position = i)) }
            }
        }
    }

    private fun maps(playlist: String): List<Pair<String, Int>> {
        var maps = emptyList<Pair<String, Int>>()
        repeat(50) { Thread.sleep(20); Screen.settle(); maps = runBlocking(Dispatchers.IO) { app.database.dao.playlistSongMaps(playlist, 0) }.map { it.songId to it.position } }
        return maps
    }

    // A library playlist's rows are lazy: laid out, they show.
    private fun boxes(view: View) = Screen.layout(view).let { Screen.nodes(view).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }

    /** Waits for the page's checkboxes, picks the ones at the indexes and presses More options. */
    private fun pickAndOpenMenu(view: View, vararg picks: Int) {
        repeat(50) { if (boxes(view).size <= picks.max()) { Thread.sleep(50); Screen.settle() } }
        picks.forEach { boxes(view)[it].config[SemanticsActions.OnClick].action!!.invoke(); Screen.settle() }
        Screen.nodes(view).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("More options") == true }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    /** Composes the menu that LaunchInvoker kind 1 opens for the playlist's songs picked by map id. */
    private fun playlistMenu(playlist: String, picked: (List<PlaylistSongMap>) -> List<Int>, player: PlayerHolder?): Pair<ComponentActivity, MenuActions> {
        val entries = runBlocking { app.database.dao.playlistSongs(playlist).first() }
        val menu = MenuActions()
        LaunchInvoker(1, n83 { }, menu, mutableStateOf(entries), picked(entries.map { it.map })).invoke()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ComposeHost(activity).show { CompositionLocalProvider(ConstantKeys.playerConnectionKey provides player) { Column { menu.content?.invoke(this, currentComposer, 0) } } }
        return activity to menu
    }

    @Test
    fun thePlaysPickedOnTheHistoryGoToTheEndOfALibraryPlaylist() {
        store("a", playlist = "P")
        store("s1", "s2")
        runBlocking { withContext(Dispatchers.IO) { listOf("s1", "s2").forEachIndexed { i, id -> app.database.dao.insert(Event(songId = id, timestamp = LocalDateTime.now().minusMinutes(1L - i), playTime = 100_000)) } } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("history")
        val view = activity.window.decorView
        // The latest play (s2) comes first; pick s1 alone.
        pickAndOpenMenu(view, 1)
        repeat(50) { if ("Add to Mix P" !in Screen.text(activity)) Thread.sleep(20) }
        Screen.click(view, "Add to Mix P")
        assertEquals(listOf("a" to 0, "s1" to 1), maps("P"))
        // The row ended the selection.
        assertEquals(listOf(ToggleableState.Off, ToggleableState.Off), boxes(view).map { it.config[SemanticsProperties.ToggleableState] })
    }

    @Test
    fun aPlaylistIsRenamedOnItsPageAndTakesItsSongsFromTheAccount() {
        store("a", playlist = "R")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("local_playlist/R")
        repeat(50) { Screen.layout(activity.window.decorView); if ("Mix R" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
        Screen.click(activity.window.decorView, "Rename")
        // The page's name field (the search bar's comes first).
        val field = Screen.nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Road trip"))
        Screen.settle()
        Screen.click(activity.window.decorView, "Save")
        val stored = { runBlocking(Dispatchers.IO) { app.database.dao.playlist("R").first() } }
        repeat(50) { if (stored().name != "Road trip") { Thread.sleep(20); Screen.settle() } }
        assertEquals("Road trip", stored().name)
        assertTrue(stored().lastUpdateTime!!.isAfter(LocalDateTime.now().minusMinutes(1)))
        // A playlist on the account takes the account's songs in their order.
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        try {
            runBlocking(Dispatchers.IO) { app.database.dao.update(stored().copy(browseId = "LM")) }
            repeat(50) { Screen.layout(activity.window.decorView); if ("Sync from account" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Sync from account")
            val account = runBlocking { YouTube.playlist("LM").completedLibrary().getOrThrow().songs.map { it.id } }
            assertEquals(account.mapIndexed { i, id -> id to i }, maps("R"))
        } finally {
            unnamed.signIn(null)
        }
    }

    @Test
    fun removingPickedSongsFromAPlaylistClosesUpTheRestAndThePlaylistIsDeleted() {
        store("a", "b", "c", "d", playlist = "Q")
        // The account's playlists page lists the library's own playlists; one opens its page.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("account_playlists")
        val view = activity.window.decorView
        repeat(50) { if ("Mix Q" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
        Screen.click(view, "Mix Q")
        pickAndOpenMenu(view, 1, 2)
        Screen.click(view, "Remove from playlist")
        assertEquals(listOf("a" to 0, "d" to 1), maps("Q"))
        // The page's songs come from the database on an IO thread (FlowSyncCoroutine): they arrive before the rows are laid out.
        repeat(5) { Thread.sleep(50); Screen.settle() }
        Screen.layout(view)
        assertEquals(listOf("Song a", "Song d"), Screen.text(activity).filter { it.startsWith("Song ") })
        // The playlist's page deletes it (PlaylistUpdater) and goes back to the list.
        Screen.click(view, "Delete playlist")
        repeat(50) { if (runBlocking(Dispatchers.IO) { app.database.dao.playlist("Q").first() } != null) { Thread.sleep(20); Screen.settle() } }
        assertNull(runBlocking(Dispatchers.IO) { app.database.dao.playlist("Q").first() })
        assertEquals(AccountPlaylistsId.ACCOUNT_PLAYLISTS.route, activity.navController.currentDestination?.route)
    }

    @Test
    fun pickedSongsOfAPlaylistGoIntoTheLibraryAndOutHereAndOnTheAccount() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        try {
            store("bT7yU2pLm4Q", "sA1kq9Xw0aE", playlist = "L")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
            activity.navController.navigate("local_playlist/L")
            pickAndOpenMenu(activity.window.decorView, 0)
            Screen.click(activity.window.decorView, "Add to library")
            val remote = { runBlocking { YouTube.playlist("LM").completedLibrary().getOrThrow().songs.map { it.id } } }
            repeat(100) { if ("bT7yU2pLm4Q" !in remote()) { Thread.sleep(20); Screen.settle() } }
            assertTrue("bT7yU2pLm4Q" in remote())
            assertTrue(runBlocking(Dispatchers.IO) { app.database.dao.song("bT7yU2pLm4Q").first() }.song.inLibrary != null)
            // Taken out again, here and on the account.
            pickAndOpenMenu(activity.window.decorView, 0)
            Screen.click(activity.window.decorView, "Remove from library")
            repeat(100) { if ("bT7yU2pLm4Q" in remote()) { Thread.sleep(20); Screen.settle() } }
            assertFalse("bT7yU2pLm4Q" in remote())
            assertNull(runBlocking(Dispatchers.IO) { app.database.dao.song("bT7yU2pLm4Q").first() }.song.inLibrary)
        } finally {
            runBlocking { YouTube.toggleSongLibrary("bT7yU2pLm4Q", false) }
            unnamed.signIn(null)
        }
    }

    @Test
    fun pickedSongsOfAPlaylistDownloadThroughTheDownloadService() {
        store("a", "b", playlist = "D")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("local_playlist/D")
        pickAndOpenMenu(activity.window.decorView, 1)
        Screen.click(activity.window.decorView, "Download")
        val add = generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedService }.first { it.action == androidx.media3.exoplayer.offline.DownloadService.ACTION_ADD_DOWNLOAD }
        val request = add.getParcelableExtra(androidx.media3.exoplayer.offline.DownloadService.KEY_DOWNLOAD_REQUEST, androidx.media3.exoplayer.offline.DownloadRequest::class.java)!!
        assertEquals(listOf("b", "b", "Song b"), listOf(request.id, request.customCacheKey, String(request.data)))
    }

    @Test
    fun likeOnPickedSongsLikesThoseNotLikedYet() {
        store("a", "b", playlist = "K")
        runBlocking(Dispatchers.IO) { app.database.dao.update(SongEntity("a", "Song a", liked = true)) }
        val (activity, _) = playlistMenu("K", { maps -> maps.map { it.id } }, null)
        Screen.click(activity.window.decorView, "Like")
        val liked = { runBlocking(Dispatchers.IO) { listOf("a", "b").map { app.database.dao.song(it).first()!!.song.liked } } }
        repeat(100) { if (liked() != listOf(true, true)) { Thread.sleep(20); Screen.settle() } }
        assertEquals(listOf(true, true), liked())
    }

    @Test
    fun playNextPutsThePickedSongsAfterThePlayingOne() {
        store("a", "b", playlist = "R")
        val player = ExoPlayer.Builder(app).build().apply { setMediaItems(listOf("x", "y").map { MediaItem.Builder().setMediaId(it).setUri("file:///$it").build() }) }
        val (activity, _) = playlistMenu("R", { maps -> maps.map { it.id } }, PlayerHolder(player))
        Screen.click(activity.window.decorView, "Play next")
        assertEquals(listOf("x", "a", "b", "y"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
    }
}
