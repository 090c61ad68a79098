package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import com.music.innertube.models.SongItem
import com.music.vivi.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A song's menu shares the song's link (SongIdAction, SongIdHandler). */
@RunWith(RobolectricTestRunner::class)
class SongShareTest {
    @Test
    fun shareInTheSongMenuSendsTheSongsLinkThroughAChooser() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissed = false
        activity.setContent { SongMenu(SongItem("dQw4w9WgXcQ", "Blue Song"), PlaylistActions(NavHostController(activity))) { dismissed = true } }
        Screen.click(activity.window.decorView, "Share")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://music.youtube.com/watch?v=dQw4w9WgXcQ", send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(dismissed)
    }
}
