// The service's media session loads its items' artwork through Coil (CoilBitmapLoader, SuspendTask kind 25) and decodes artwork bytes.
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

    /** Artwork given as bytes (embedded in the item) is decoded by the session's loader (SuspendActions variant 3). */
    @Test
    fun theSessionDecodesArtworkBytes() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        try {
            val bytes = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(5, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            val future = service.mediaSession.bitmapLoader.decodeBitmap(bytes)
            repeat(300) { if (!future.isDone) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(5 to 7, future.get().width to future.get().height)
        } finally {
            service.onDestroy()
        }
    }
}
