package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import coil3.ImageLoader
import coil3.SingletonImageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibCoilPiecesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun forgetTheSharedLoader() = SingletonHolder.instanceRef.set(null)

    @Test
    fun theSharedImageLoaderIsMadeOnceFromTheStoredFactory() {
        val made = ImageLoader.Builder(app).build()
        var calls = 0
        SingletonHolder.instanceRef.set(SingletonImageLoader.Factory { calls++; made })
        assertSame(made, SingletonHolder.getInstance(app))
        assertSame(made, SingletonHolder.getInstance(app))
        assertEquals(1, calls)
        SingletonHolder.instanceRef.set(null)
        val fallback = SingletonHolder.getInstance(app)
        assertSame(fallback, SingletonHolder.getInstance(app))
    }

    @Test
    fun bitmapImageDrawsItsBitmapAndRefusesASizeOnceRecycled() {
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val image = BitmapPainter(bitmap)
        assertEquals(48L, image.size)
        val target = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        image.draw(Canvas(target))
        assertEquals(Color.RED, target.getPixel(3, 2))
        bitmap.recycle()
        assertThrows(IllegalStateException::class.java) { image.size }
    }

    @Test
    fun drawableImageSizeIsFourBytesAPixel() {
        val drawable = BitmapDrawable(app.resources, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888))
        val image = DrawableImage(drawable)
        assertEquals(10, image.width)
        assertEquals(800L, image.size)
        assertEquals(DrawableImage(drawable), image)
    }

    @Test
    fun cachedValueKeepsACopyOfItsExtras() {
        val image = BitmapPainter(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val extras = mutableMapOf<String, Any>("size" to 1)
        val value = ImageValue(image, extras)
        extras["size"] = 2
        assertEquals(mapOf("size" to 1), value.extras)
        assertEquals(ImageValue(image, mapOf("size" to 1)), value)
        assertNotEquals(ImageValue(image, mapOf("size" to 2)), value)
    }
}
