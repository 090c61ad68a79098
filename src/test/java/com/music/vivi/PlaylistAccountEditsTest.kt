package com.music.vivi

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.innertube.YouTube
import com.music.innertube.utils.completedLibrary
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

/** A library playlist that is also on the account: picked songs added to it (addBrowseEntries) and taken out of it (MusicActionCoroutine kind 7) there too; its new name (MultiActionLambda2 kind 20) there too. */
@RunWith(RobolectricTestRunner::class)
class PlaylistAccountEditsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun pickAndOpenMenu(view: View, pick: Int) {
        repeat(50) { if (boxes(view).size <= pick) { Thread.sleep(50); Screen.settle() } }
        boxes(view)[pick].config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
        Screen.nodes(view).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("More options") == true }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    private fun boxes(view: View) = Screen.layout(view).let { Screen.nodes(view) }.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        .sortedBy { it.boundsInRoot.top } // as they stand on the screen: a lazy list's nodes need not come in that order

    @Test
    fun songsPickedGoOntoTheAccountsPlaylistAndOffIt() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        try {
            val remote = runBlocking { YouTube.createPlaylist("Remote Mix").also { YouTube.addToPlaylist(it, "sA1kq9Xw0aE").getOrThrow() } }
            val remoteSongs = { runBlocking { YouTube.playlist(remote).completedLibrary().getOrThrow().songs } }
            runBlocking {
                withContext(Dispatchers.IO) {
                    listOf("sA1kq9Xw0aE", "bT7yU2pLm4Q").forEach { app.database.dao.insert(SongEntity(it, "Song $it")) }
                    app.database.dao.insert(PlaylistEntity("RP", "Remote Mix", browseId = remote))
                    app.database.dao.insert(PlaylistSongMap(playlistId = "RP", songId = "sA1kq9Xw0aE", position = 0, setVideoId = remoteSongs().single().setVideoId))
                    app.database.dao.insert(PlaylistEntity("L", "Mix L"))
                    app.database.dao.insert(PlaylistSongMap(playlistId = "L", songId = "bT7yU2pLm4Q", position = 0))
                }
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
            activity.navController.navigate("local_playlist/L")
            pickAndOpenMenu(activity.window.decorView, 0)
            repeat(200) { if ("Add to Remote Mix" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Add to Remote Mix")
            repeat(300) { if (remoteSongs().size < 2) { Thread.sleep(20); Screen.settle() } }
            assertEquals(listOf("sA1kq9Xw0aE", "bT7yU2pLm4Q"), remoteSongs().map { it.id })
            // On the account playlist's own page, its first song is taken out here and there.
            activity.navController.navigate("local_playlist/RP")
            // The list page's header shows once its lazy rows are laid out; the last page's rows go with its transition.
            repeat(200) { Screen.layout(activity.window.decorView); Screen.text(activity).let { if ("Mix L" in it || "Remote Mix" !in it || boxes(activity.window.decorView).size != 2) Thread.sleep(20) } }
            pickAndOpenMenu(activity.window.decorView, 0)
            // The menu knows the playlist is on the account once its playlists are read.
            repeat(200) { if ("Add to Remote Mix" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Remove from playlist")
            repeat(300) { if (remoteSongs().size > 1) { Thread.sleep(20); Screen.settle() } }
            assertEquals(listOf("bT7yU2pLm4Q"), remoteSongs().map { it.id })
        } finally {
            unnamed.signIn(null)
        }
    }

    @Test
    fun aPlaylistRenamedOnItsPageIsRenamedOnTheAccountToo() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        try {
            val remote = runBlocking { YouTube.createPlaylist("Old Mix") }
            runBlocking(Dispatchers.IO) {
                app.database.dao.insert(PlaylistEntity("RN", "Old Mix", browseId = remote))
                app.database.dao.insert(SongEntity("sA1kq9Xw0aE", "Song"))
                app.database.dao.insert(PlaylistSongMap(playlistId = "RN", songId = "sA1kq9Xw0aE", position = 0))
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
            activity.navController.navigate("local_playlist/RN")
            Screen.settle()
            repeat(200) { Screen.layout(activity.window.decorView); if ("Rename" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Rename")
            Screen.nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("New Mix"))
            Screen.settle()
            Screen.click(activity.window.decorView, "Save")
            val title = { runBlocking { YouTube.playlist(remote).getOrThrow().playlist.title } }
            repeat(300) { if (title() != "New Mix") { Thread.sleep(20); Screen.settle() } }
            assertEquals("New Mix", title())
            assertEquals("New Mix", runBlocking(Dispatchers.IO) { app.database.dao.playlist("RN").first() }.name)
        } finally {
            unnamed.signIn(null)
        }
    }
}
