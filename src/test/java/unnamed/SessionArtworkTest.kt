// The service's media session loads its items' artwork through Coil (CoilBitmapLoader, SuspendTask kind 25).
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.music.vivi.playback.MusicService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionArtworkTest {
    @Test
    fun theSessionLoadsAnItemsArtworkThroughCoil() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        try {
            val file = File(service.cacheDir, "cover.png")
            file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val future = service.mediaSession.bitmapLoader.loadBitmap(Uri.fromFile(file))
            repeat(300) { if (!future.isDone) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            val bitmap = future.get()
            assertEquals(8 to 6, bitmap.width to bitmap.height)
        } finally {
            service.onDestroy()
        }
    }
}
