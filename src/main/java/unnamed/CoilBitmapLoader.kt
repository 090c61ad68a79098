/** The media session's artwork loader (media3's BitmapLoader) through Coil, and the Coil names its body (SuspendTask kind 25) uses. */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.common.util.BitmapLoader
import androidx.media3.common.util.Util
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.NetworkClient
import coil3.network.NetworkFetcher
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.music.vivi.network.BaseAddress
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/** Loads the artwork of the session's items by Coil (SuspendTask kind 25) on the service's scope; bytes are decoded by SuspendActions variant 3. */
class CoilBitmapLoader(val service: Context, private val scope: CoroutineScope) : ArtworkLoader(), BitmapLoader {
    override fun supportsMimeType(mimeType: String) = Util.isBitmapFactorySupportedMimeType(mimeType)

    /** Bytes (embedded artwork) decoded by SuspendActions variant 3 on the service's scope. */
    @Suppress("UNCHECKED_CAST")
    override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> {
        val future = SettableFuture.create<Bitmap>()
        scope.launch(Dispatchers.IO) {
            try {
                future.set((SuspendActions(data, this@CoilBitmapLoader, null, 3) as suspend CoroutineScope.() -> Bitmap).invoke(this))
            } catch (e: Exception) {
                future.setException(e)
            }
        }
        return future
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> {
        val future = SettableFuture.create<Bitmap>()
        scope.launch(Dispatchers.IO) {
            try {
                future.set((SuspendTask(this@CoilBitmapLoader, uri, null, 25) as suspend CoroutineScope.() -> Bitmap).invoke(this))
            } catch (e: Exception) {
                future.setException(e)
            }
        }
        return future
    }

    /** A loaded image as the session takes it: a bitmap in memory that it can read (a hardware one copied). */
    private fun softwareBitmap(bitmap: Bitmap): Bitmap =
        if (bitmap.config == Bitmap.Config.HARDWARE) bitmap.copy(Bitmap.Config.ARGB_8888, false) else bitmap

    companion object {
        /** The loader fails: the session shows no artwork for the item. */
        fun failedResult(): Nothing = throw IOException("The artwork could not be loaded")

        fun bitmapResult(loader: CoilBitmapLoader, bitmap: Bitmap): Bitmap = loader.softwareBitmap(bitmap)
    }
}

/** An image request being built, with its data and cache policies as fields. */
class ImageRequestBuilder(context: Context) {
    val builder = ImageRequest.Builder(context)
    var data: Any? = null
    var memoryCachePolicy = CacheMode.ENABLED
    var diskCachePolicy = CacheMode.ENABLED

    fun build(): ImageRequest = builder.data(data).memoryCachePolicy(memoryCachePolicy).diskCachePolicy(diskCachePolicy).build()
}

typealias CacheMode = coil3.request.CachePolicy
typealias ImageOutcome = ImageResult
typealias ImageErrorOutcome = coil3.request.ErrorResult
typealias ImageSuccessOutcome = coil3.request.SuccessResult

/** The settings every artwork request takes: a bitmap the app can read back (no hardware bitmap), and web artwork through the app's network. */
object ImageRequestOptions {
    fun applyDefaults(builder: ImageRequestBuilder) {
        builder.builder.allowHardware(false)
        builder.builder.fetcherFactory(NetworkFetcher.Factory({ ArtworkNetwork }))
    }
}

/** Coil's network for the artwork: the app's HTTP through the network.base setting (BaseAddress), as the streams go. */
private object ArtworkNetwork : NetworkClient {
    private val client by lazy { OkHttpClient.Builder().addInterceptor(BaseAddress).build() }

    override suspend fun <T> executeRequest(request: NetworkRequest, block: suspend (response: NetworkResponse) -> T): T = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(request.url).build()).execute().use { response ->
            block(NetworkResponse(code = response.code, requestMillis = response.sentRequestAtMillis, responseMillis = response.receivedResponseAtMillis,
                body = response.body?.source()?.let(::NetworkResponseBody)))
        }
    }
}

/** The app's image loader (Coil's singleton). */
object ImageLoaders {
    fun get(context: Context): ImageLoader = SingletonImageLoader.get(context)
}

object ImageConversions {
    fun toBitmap(image: coil3.Image): Bitmap = image.toBitmap()
}

/** Coil's execute as a merged suspend block's step makes it, with its own continuation: the result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun ImageLoader.execute(request: ImageRequest, continuation: Continuation<*>): Any? =
    suspend { execute(request) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<ImageResult>)

/** The app's log: a tag for the next line, then the line. */
object Logs {
    val tree = LogLines()
}

class LogLines {
    fun tag(tag: String) { Timber.tag(tag) }
    fun warn(e: Throwable, message: String) = Timber.w(e, message)
    fun info(message: String) = Timber.i(message)
    fun error(e: Throwable, message: String) = Timber.e(e, message)
}
