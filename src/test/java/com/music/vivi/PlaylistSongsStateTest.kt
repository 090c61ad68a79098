package com.music.vivi

import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library playlist page's songs are its produceState (flowSyncCoroutine, SyncBlock on IO): a song added to the playlist while the page shows it appears. */
@RunWith(RobolectricTestRunner::class)
class PlaylistSongsStateTest {
    @Test
    fun aSongAddedToTheShownPlaylistAppears() {
        val app = RuntimeEnvironment.getApplication() as App
        val dao = app.database.dao
        runBlocking(Dispatchers.IO) {
            dao.insert(PlaylistEntity("F", "Follow mix"))
            dao.insert(SongEntity("f1", "First Light")); dao.insert(PlaylistSongMap(playlistId = "F", songId = "f1", position = 0))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            activity.navController.navigate("local_playlist/F")
            val root = activity.window.decorView
            repeat(150) { Screen.layout(root); if ("First Light" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            assertTrue("First Light" in Screen.text(activity))
            runBlocking(Dispatchers.IO) { dao.insert(SongEntity("f2", "Second Wind")); dao.insert(PlaylistSongMap(playlistId = "F", songId = "f2", position = 1)) }
            repeat(300) { Screen.layout(root); if ("Second Wind" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            assertTrue(Screen.text(activity).toString(), "Second Wind" in Screen.text(activity))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
