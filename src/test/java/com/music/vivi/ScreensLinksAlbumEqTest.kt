package com.music.vivi

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.StandIns

/** SuspendActions variants 26 and 22 (a music link opens its page; a later one through LambdaDispatcher kind 11), 16 (the album page's Play) and 8 (the EQ page's Save). */
@RunWith(RobolectricTestRunner::class)
class ScreensLinksAlbumEqTest {
    private fun waitFor(check: () -> Boolean) = repeat(150) { if (!check()) { Thread.sleep(20); Screen.settle() } }

    @Test
    fun anAlbumLinkOpensTheAlbumPageAndAChannelLinkTheArtistPage() {
        StandIns.start()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://music.youtube.com/browse/MPREb_lowtide"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            val route = { activity.navController.currentBackStackEntry?.let { it.destination.route + " " + it.arguments?.getString("albumId", it.arguments?.getString("browseId")) } }
            waitFor { route() == "album/{albumId} MPREb_lowtide" }
            assertEquals("album/{albumId} MPREb_lowtide", route())
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://music.youtube.com/channel/UC_miravale")))
            waitFor { route() == "artist/{browseId} UC_miravale" }
            assertEquals("artist/{browseId} UC_miravale", route())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theAlbumPagesPlayPlaysItsSongsInOrder() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            val dao = app.database.dao
            dao.insert(AlbumEntity("MPREb_x", title = "Low Tide", songCount = 2, duration = 400))
            dao.insert(SongEntity("s2", "Paper Kites"))
            dao.insert(SongEntity("s1", "Harbour Lights"))
            dao.insert(SongAlbumMap("s2", "MPREb_x", 1))
            dao.insert(SongAlbumMap("s1", "MPREb_x", 0))
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            activity.navController.navigate("album/MPREb_x")
            waitFor { "Play" in Screen.text(activity) }
            Screen.click(activity.window.decorView, "Play")
            waitFor { service.player.mediaItemCount >= 2 }
            assertEquals(listOf("s1", "s2"), (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId })
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }

    @Test
    fun theEqPagesSaveStoresANamedProfile() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            activity.navController.navigate("equalizer")
            waitFor { "Save" in Screen.text(activity) }
            Screen.click(activity.window.decorView, "Save")
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            Screen.nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Warm"))
            Screen.settle()
            Screen.click(dialog, "Save")
            waitFor { "Warm" in Screen.text(activity) }
            assertTrue("Warm" in Screen.text(activity))
            val stored = activity.getSharedPreferences("equalizer", Context.MODE_PRIVATE).getString("eq_profiles", null)
            assertTrue(stored!!.startsWith("[{\"id\":\"Warm\",\"name\":\"Warm\",\"bands\":[{\"frequency\":31.0,\"gain\":0.0}"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
