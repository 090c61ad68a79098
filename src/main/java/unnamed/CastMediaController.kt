/** The app's Cast controller: puts the player's queue on a Cast receiver, each song's stream URL asked of the music API client. */
package unnamed

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.music.innertube.YouTube
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import timber.log.Timber

/** A Cast session's connection as SuspendTask 21 polls it: while isPolling, its RemoteMediaClient's position goes to position. */
class CastConnection(val remoteMediaClient: com.google.android.gms.cast.framework.media.RemoteMediaClient?) {
    val isPolling = MutableStateFlow<Any>(false)
    val position = MutableStateFlow(0L)
}

/** Where a Cast queue plays: the receiver device of a Cast session. */
fun interface CastReceiver {
    fun queueLoad(items: List<MediaQueueItem>, startIndex: Int, startPositionMs: Long)
}

/** The receiver of a connected Cast session, through its RemoteMediaClient. */
class SessionReceiver(private val session: CastSession) : CastReceiver {
    override fun queueLoad(items: List<MediaQueueItem>, startIndex: Int, startPositionMs: Long) {
        session.remoteMediaClient?.queueLoad(items.toTypedArray(), startIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF, startPositionMs, null)
    }
}

/** The Cast framework's options, named in the manifest: Cast's default media receiver. */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: android.content.Context): CastOptions =
        CastOptions.Builder().setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID).build()

    override fun getAdditionalSessionProviders(context: android.content.Context): List<SessionProvider>? = null
}

class CastMediaController(val playerHolder: PlayerHolder, private val receiver: CastReceiver) {
    /** Whether the queue is on its way to the receiver (false once a load failed). */
    val completion = MutableStateFlow(false)
    /** The media id being cast, and its queue index (-1 until known). */
    var pendingId: String? = null
    var pendingIndex = -1
    /** Set while a load runs and for a moment after it. */
    var isLoading = false

    /** The song's Cast media: its stream from the music API, with its title; null when the song has no stream. */
    suspend fun loadFromJellyfinUrl(request: MediaRequest): MediaInfo? = YouTube.player(request.mediaId).getOrNull()?.let { stream ->
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK).apply { putString(MediaMetadata.KEY_TITLE, request.label) }
        MediaInfo.Builder(request.mediaId).setContentUrl(stream.url).setContentType(stream.mimeType)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build()
    }

    fun loadQueueWithMediaInfo(items: List<MediaQueueItem>, startIndex: Int, startPositionMs: Long) =
        receiver.queueLoad(items, startIndex, startPositionMs)

    companion object {
        /** Sends [items] to the receiver from [startIndex] at [startPositionMs]; a failed send is retried (CastQueueLoad). */
        @JvmStatic
        suspend fun loadMedia(owner: CastMediaController, startIndex: Int, startPositionMs: Int, items: List<MediaQueueItem>?): Any? =
            suspendCoroutineUninterceptedOrReturn { CastQueueLoad.loadMedia(owner, startIndex, startPositionMs, items, it) }
    }
}

/** A state flow's set, as the Cast and service files call it: the expected value is not compared (as MutableStateFlow.value's setter). */
fun <T> MutableStateFlow<T>.complete(expected: Any?, value: T) {
    this.value = value
}

/** A state flow's set under the other names the service files call it by (publish, updateState). */
fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    this.value = value
}

fun <T> MutableStateFlow<T>.publish(value: T) {
    this.value = value
}

/** The Cast controller's log. */
val logger: Timber.Tree get() = Timber.tag("CastMediaController")
