package unnamed

import coil3.Extras
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.NullRequestData
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibCoilRequestTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun builtRequestsTakeTheBuildersSettingsOverCoilsDefaults() {
        val builder = ImageLoaderBuilder(app)
        builder.data = "https://img.example/cover.jpg"
        builder.memoryRule = CachePolicy.DISABLED
        builder.size(300, 200)
        val request = builder.build()
        assertEquals("https://img.example/cover.jpg", request.data)
        assertEquals(CachePolicy.DISABLED, request.memoryRule)
        assertEquals(ImageRequest.Defaults.DEFAULT.diskCachePolicy, request.diskRule)
        assertEquals(ImageRequest.Defaults.DEFAULT.scale, request.scale)
        assertEquals(Size(300, 200), runBlocking { request.sizeSource.size() })
        assertEquals(CachePolicy.DISABLED, request.overrides.memoryRule)
        assertNull(request.overrides.diskRule)
        assertSame(NullRequestData, ImageLoaderBuilder(app).build().data)
    }

    @Test
    fun aRequestsBuilderKeepsOnlyWhatWasSetSoNewDefaultsApply() {
        val first = ImageLoaderBuilder(app).apply { networkRule = CachePolicy.READ_ONLY }.build()
        val again = ImageLoaderBuilder(first, app)
        again.defaults = RequestDefaults(ImageRequest.Defaults(diskCachePolicy = CachePolicy.WRITE_ONLY, precision = Precision.INEXACT))
        val request = again.build()
        assertEquals(CachePolicy.READ_ONLY, request.networkRule)
        assertEquals(CachePolicy.WRITE_ONLY, request.diskRule)
        assertEquals(Precision.INEXACT, request.precision)
        assertEquals(Scale.FIT, request.scale)
    }

    @Test
    fun extrasAreEditedThroughOneBuilder() {
        val key = Extras.Key("none")
        val builder = ImageLoaderBuilder(app)
        val extras = builder.mutableExtras()
        assertSame(extras, builder.mutableExtras())
        extras.set(key, "crossfade")
        assertEquals("crossfade", builder.build().extras[key])
    }
}
