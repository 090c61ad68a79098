package com.music.vivi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.music.vivi.db.entities.PlaylistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensPlaylistCoverTest {
    @Test
    fun anImagePickedOnAPlaylistsPageBecomesItsCover() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("C", "Mix C"))
            app.database.dao.insert(com.music.vivi.db.entities.SongEntity("c1", "Song c1"))
            app.database.dao.insert(com.music.vivi.db.entities.PlaylistSongMap(playlistId = "C", songId = "c1", position = 0))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("local_playlist/C")
        repeat(50) { Screen.layout(activity.window.decorView); if ("Change cover" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
        Screen.click(activity.window.decorView, "Change cover")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("image/*", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/7")))
        val stored = { runBlocking(Dispatchers.IO) { app.database.dao.playlist("C").first() } }
        repeat(50) { if (stored().thumbnailUrl == null) { Thread.sleep(20); Screen.settle() } }
        assertEquals("content://media/picked/7", stored().thumbnailUrl)
    }
}
