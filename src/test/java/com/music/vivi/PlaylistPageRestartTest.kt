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

/** The library playlist page's content runs again through its restart lambda (PlaylistSheetContent kind 1, SheetComposables.content) when its playlist changes. */
@RunWith(RobolectricTestRunner::class)
class PlaylistPageRestartTest {
    @Test
    fun aRenamedPlaylistShowsItsNewName() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("R", "Mix R"))
            app.database.dao.insert(SongEntity("r1", "Song r1"))
            app.database.dao.insert(PlaylistSongMap(playlistId = "R", songId = "r1", position = 0))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            activity.navController.navigate("local_playlist/R")
            repeat(150) { Screen.layout(activity.window.decorView); if ("Mix R" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            assertTrue(Screen.text(activity).toString(), "Mix R" in Screen.text(activity))
            runBlocking(Dispatchers.IO) { app.database.dao.update(PlaylistEntity("R", "Mix Renamed")) }
            repeat(300) { Screen.layout(activity.window.decorView); if ("Mix Renamed" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            assertTrue(Screen.text(activity).toString(), "Mix Renamed" in Screen.text(activity))
        } finally {
            activity.finish()
        }
    }
}
