package com.music.vivi

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.MediaItem
import androidx.room.useWriterConnection
import com.music.innertube.YouTube
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandIns
import unnamed.BackgroundTask

/** BackgroundTask's jobs: New playlist on the playlists page (1), the liked songs' sync (0), the service's lyrics fetch (4), Room's table clearing (5). */
@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun <T> waitFor(read: () -> T?): T? {
        repeat(150) { read()?.let { return it }; Thread.sleep(20); Screen.settle() }
        return read()
    }

    @Test
    fun aNewPlaylistTickedToSyncIsMadeOnTheAccountAndStored() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
            waitFor { Screen.text(activity).takeIf { "Settings" in it } }
            activity.navController.navigate("account_playlists")
            waitFor { Screen.text(activity).takeIf { "New playlist" in it } }
            Screen.click(activity.window.decorView, "New playlist")
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            Screen.nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Road Trip"))
            Screen.nodes(dialog).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            Screen.settle()
            Screen.click(dialog, "Create")
            val stored = waitFor { runBlocking(Dispatchers.IO) { app.database.dao.searchPlaylists("Road Trip").first() }.firstOrNull()?.takeIf { it.browseId != null } }
            assertNotNull(stored)
            // The account has it under that id, and the dialog closed.
            assertEquals("Road Trip", runBlocking { YouTube.playlist(stored!!.browseId!!).getOrThrow().playlist.title })
            assertNotNull(waitFor { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } })
        } finally {
            unnamed.signIn(null)
        }
    }

    @Test
    fun theLikedSongsPageBringsTheAccountsLikedSongsIn() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
            waitFor { Screen.text(activity).takeIf { "Settings" in it } }
            activity.navController.navigate("account_playlists")
            waitFor { Screen.text(activity).takeIf { "Liked songs" in it } }
            Screen.click(activity.window.decorView, "Liked songs")
            assertEquals("auto_playlist/{playlist}", activity.navController.currentDestination?.route)
            // The account's liked list (its first page, the stand-in's first song) comes in as liked and shows.
            assertNotNull(waitFor { Screen.layout(activity.window.decorView); Screen.text(activity).takeIf { "Harbour Lights" in it } })
            assertTrue(runBlocking(Dispatchers.IO) { app.database.dao.song("sA1kq9Xw0aE").first() }.song.liked)
            // The liked songs go onto a library playlist (MultiCaseSuspendLambda kind 1 hands their ids on).
            runBlocking(Dispatchers.IO) { app.database.dao.insert(PlaylistEntity("FAV", "Faves")) }
            assertNotNull(waitFor { Screen.layout(activity.window.decorView); Screen.text(activity).takeIf { "Add to Faves" in it } })
            Screen.click(activity.window.decorView, "Add to Faves")
            assertNotNull(waitFor { runBlocking(Dispatchers.IO) { app.database.dao.playlistSongMaps("FAV", 0) }.takeIf { maps -> maps.any { it.songId == "sA1kq9Xw0aE" } } })
        } finally {
            unnamed.signIn(null)
        }
    }

    @Test
    fun theServiceStoresThePlayingSongsLyrics() {
        StandIns.start()
        val dao = app.database.dao
        runBlocking(Dispatchers.IO) {
            dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights"))
            dao.insert(ArtistEntity("UC_miravale", "Mira Vale"))
            dao.insert(SongArtistMap("sA1kq9Xw0aE", "UC_miravale", 0))
        }
        val controller = Robolectric.buildService(MusicService::class.java).create()
        controller.get().playQueue(listOf(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("file:///nothing/sA1kq9Xw0aE").build()), 0)
        val lyrics = waitFor { shadowOf(Looper.getMainLooper()).idle(); runBlocking(Dispatchers.IO) { dao.lyrics("sA1kq9Xw0aE").first() } }
        assertTrue(lyrics!!.lyrics.startsWith("[00:01.00]Harbour lights are burning low"))
        assertEquals("LrcLib", lyrics.provider)
        controller.destroy()
    }

    @Test
    fun clearingTablesEmptiesThemAsRoomsClearAllTablesDoes() = runBlocking(Dispatchers.IO) {
        val room = app.database.internalDatabase
        app.database.dao.insert(SongEntity("a", "A"))
        // Room's performClear runs this body on a writer connection.
        room.useWriterConnection { BackgroundTask(5, false, null, room, arrayOf("song", "lyrics")).invoke(it) }
        assertNull(app.database.dao.song("a").first())
    }
}
