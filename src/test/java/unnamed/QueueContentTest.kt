package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import com.music.vivi.playback.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The queue page's content (ScreenContentLambda2): a row dragged by its handle (PointerGestureHandler), and the header's Shuffle (CoroutineLaunchAction). */
@RunWith(RobolectricTestRunner::class)
class QueueContentTest {
    @Test
    fun aRowDraggedByItsHandleMovesInTheQueueAndShufflePlaysIt() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try {
            service.player.setMediaItems(listOf("a", "b", "c").map { MediaItem.Builder().setMediaId(it).setUri("file:///$it").setMediaMetadata(MediaMetadata.Builder().setTitle(it).build()).build() })
            val root = activity.window.decorView
            Screen.click(root, "Queue")
            Screen.layout(root)
            assertTrue(Screen.text(activity).containsAll(listOf("Play", "Shuffle", "a", "b", "c")))
            // The first row's handle goes down by a little more than a row (the distance between two handles).
            val handles = Screen.nodes(root).filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Drag to reorder") == true }.map { it.boundsInWindow }
            val x = handles[0].center.x
            val y = handles[0].center.y
            val row = handles[1].top - handles[0].top
            val down = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            for (step in 1..12) root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + row * step / 10, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 130, MotionEvent.ACTION_UP, x, y + row * 1.2f, 0))
            Screen.settle()
            assertEquals(listOf("b", "a", "c"), (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId })
            Screen.click(root, "Shuffle")
            assertTrue(service.player.shuffleModeEnabled && service.player.playWhenReady)
        } finally {
            service.onDestroy()
        }
    }
}
