package com.music.vivi

import com.music.vivi.db.entities.PlaylistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensPlaylistLikeTest {
    @Test
    fun likeOnALibraryPlaylistsPageBookmarksIt() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("L", "Mix L"))
            app.database.dao.insert(com.music.vivi.db.entities.SongEntity("l1", "Song l1"))
            app.database.dao.insert(com.music.vivi.db.entities.PlaylistSongMap(playlistId = "L", songId = "l1", position = 0))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            activity.navController.navigate("local_playlist/L")
            repeat(150) { Screen.layout(activity.window.decorView); if ("Like" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Like")
            val stored = { runBlocking(Dispatchers.IO) { app.database.dao.playlist("L").first() } }
            repeat(300) { if (stored().bookmarkedAt == null) { Thread.sleep(20); Screen.settle() } }
            assertNotNull(stored().bookmarkedAt)
        } finally {
            activity.finish()
        }
    }

    @Test
    fun shareOnALibraryPlaylistsPageSendsItsLinkOrElseItsSongsLines() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("L", "Mix L"))
            app.database.dao.insert(PlaylistEntity("A", "On the account", browseId = "PL42"))
            app.database.dao.insert(com.music.vivi.db.entities.SongEntity("l1", "Harbour Lights"))
            app.database.dao.insert(com.music.vivi.db.entities.ArtistEntity("mv", "Mira Vale"))
            app.database.dao.insert(com.music.vivi.db.entities.SongArtistMap("l1", "mv", 0))
            app.database.dao.insert(com.music.vivi.db.entities.SongEntity("l2", "Paper Kites"))
            app.database.dao.insert(com.music.vivi.db.entities.SongArtistMap("l2", "mv", 0))
            app.database.dao.insert(com.music.vivi.db.entities.PlaylistSongMap(playlistId = "L", songId = "l1", position = 0))
            app.database.dao.insert(com.music.vivi.db.entities.PlaylistSongMap(playlistId = "L", songId = "l2", position = 1))
            app.database.dao.insert(com.music.vivi.db.entities.PlaylistSongMap(playlistId = "A", songId = "l1", position = 0))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        fun shared(route: String, title: String): String? {
            activity.navController.navigate(route)
            repeat(150) { Screen.layout(activity.window.decorView); if (title !in Screen.text(activity) || "Share" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Share")
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        }
        try {
            assertEquals("Harbour Lights - Mira Vale\nPaper Kites - Mira Vale", shared("local_playlist/L", "Mix L"))
            assertEquals("https://music.youtube.com/playlist?list=PL42", shared("local_playlist/A", "On the account"))
        } finally {
            activity.finish()
        }
    }
}
