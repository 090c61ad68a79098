package com.music.vivi

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaMetadata
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.silence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The player page's title, long pressed, goes to the clipboard (DispatchLambda 9; the artist's is 7). */
@RunWith(RobolectricTestRunner::class)
class PlayerCopyTitleTest {
    @Test
    fun aLongPressOnThePlayersTitleCopiesIt() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            val song = silence("tide", 30).buildUpon().setMediaMetadata(MediaMetadata.Builder().setTitle("Quiet Tide").setArtist("Sea Band").build()).build()
            service.playQueue(listOf(song), 0)
            val page = activity.window.decorView
            Screen.click(page, "Player")
            val title = { Screen.nodes(page).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Quiet Tide" } == true } }
            repeat(100) { if (title() == null) { Thread.sleep(20); Screen.settle() } }
            title()!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            Screen.settle()
            assertEquals("Quiet Tide", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("Title copied", ShadowToast.getTextOfLatestToast())
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
