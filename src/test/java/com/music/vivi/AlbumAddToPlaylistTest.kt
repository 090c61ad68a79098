package com.music.vivi

import com.music.innertube.YouTube
import com.music.innertube.utils.completedLibrary
import com.music.vivi.db.entities.PlaylistEntity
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

/** A catalogue album's page adds the album to a playlist of the account as its own list, in one edit (MusicActionCoroutine kind 28). */
@RunWith(RobolectricTestRunner::class)
class AlbumAddToPlaylistTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun anAlbumGoesOntoTheAccountsPlaylist() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            val remote = runBlocking { YouTube.createPlaylist("Album Mix") }
            val remoteSongs = { runBlocking { YouTube.playlist(remote).completedLibrary().getOrThrow().songs.map { it.id } } }
            runBlocking { withContext(Dispatchers.IO) { app.database.dao.insert(PlaylistEntity("AM", "Album Mix", browseId = remote)) } }
            activity.navController.navigate("album/MPREb_laststop")
            repeat(300) { if ("Add to Album Mix" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Add to Album Mix")
            repeat(300) { if (remoteSongs().isEmpty()) { Thread.sleep(20); Screen.settle() } }
            assertEquals(listOf("cR5tN8vXz1W"), remoteSongs())
        } finally {
            activity.finish()
            unnamed.signIn(null)
        }
    }
}
