package com.music.vivi

import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.PlaylistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ScreensLibraryMixTest {
    @Test
    fun theLibraryMixListsPlaylistsArtistsAndAlbumsByName() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("Z", "Zeta Mix"))
            app.database.dao.insert(ArtistEntity("UC_a", "Alpha Artist", bookmarkedAt = LocalDateTime.now()))
            app.database.dao.insert(AlbumEntity("MPREb_m", title = "Mid Album", songCount = 1, duration = 100, bookmarkedAt = LocalDateTime.now()))
            app.database.dao.insert(AlbumEntity("MPREb_h", title = "Hidden Album", songCount = 1, duration = 100))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            repeat(150) { if ("Library" !in Screen.text(activity)) Thread.sleep(20) }
            Screen.click(activity.window.decorView, "Library")
            val names = { Screen.layout(activity.window.decorView); Screen.text(activity).filter { it.endsWith(" Mix") || it.endsWith(" Artist") || it.endsWith(" Album") } }
            repeat(150) { if (names().size < 3) Thread.sleep(20) }
            Screen.click(activity.window.decorView, "Name")
            Screen.click(activity.window.decorView, "Descending")
            assertEquals(listOf("Alpha Artist", "Mid Album", "Zeta Mix"), names())
        } finally {
            activity.finish()
        }
    }
}
