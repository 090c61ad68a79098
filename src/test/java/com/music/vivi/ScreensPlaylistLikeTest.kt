package com.music.vivi

import com.music.vivi.db.entities.PlaylistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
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
}
