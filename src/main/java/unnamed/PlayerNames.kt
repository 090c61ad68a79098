/** media3's player types and members under the obfuscated names the queue files call them by, handing on to the real ones. */
package unnamed

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ShuffleOrder
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

typealias fs2 = ExoPlayer
typealias a68 = ExoPlayer
typealias e28 = ShuffleOrder.DefaultShuffleOrder
typealias PlayerCore = ExoPlayer
typealias PlayerController = ExoPlayer

fun ExoPlayer.playbackState(): Int = playbackState

fun ExoPlayer.currentPosition(): Long = currentPosition

/** The player's current song as a request (its media id and title); null without one. */
object PlayerExtensions {
    @JvmStatic
    fun currentMediaMetadata(player: Player): MediaRequest? = player.currentMediaItem?.let(::toMediaRequest)
}

/** The first value of a flow, or null for an empty one. */
object CoroutineSupport {
    suspend fun <T> firstOrNull(flow: kotlinx.coroutines.flow.Flow<T>): T? = flow.firstOrNull()

    /** A merged suspend block's first step on a resume result: a failed result is rethrown. */
    @JvmStatic
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    /** The same on a resume value already taken out of its Result (SuspendTask2 kind 24): a failure was thrown on taking it. */
    @JvmStatic
    @JvmName("throwOnFailureValue")
    fun throwOnFailure(result: Any?) {
        (result as? Result<*>)?.getOrThrow()
    }

    /** withContext as a merged suspend block's step calls it, with its own continuation: the block's value, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        suspend { kotlinx.coroutines.withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
}

/** Timber, as the queue files log through it: `k` sets the next line's tag, `a` logs a debug line. */
object qz8 {
    @JvmField val a: Timber.Forest = Timber.Forest
}

fun Timber.Forest.k(tag: String) = tag(tag)

fun Timber.Forest.a(message: String, vararg args: Any?) = d(message, *args)

val MediaItem.a: String get() = mediaId

fun ExoPlayer.b(): Int = playbackState

/** The player may only be used from its application thread. */
fun ExoPlayer.O2() = check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }

val ExoPlayer.L0: Boolean get() = shuffleModeEnabled

fun ExoPlayer.P(): Int = currentMediaItemIndex

fun ExoPlayer.x1(): Int = mediaItemCount

fun ExoPlayer.w1(index: Int): MediaItem = getMediaItemAt(index)

fun ExoPlayer.o(listener: Player.Listener) = addListener(listener)

fun ExoPlayer.D(items: List<MediaItem>, startIndex: Int, startPositionMs: Long) = setMediaItems(items, startIndex, startPositionMs)

fun ExoPlayer.H2(volume: Float) = setVolume(volume)

fun ExoPlayer.Q(repeatMode: Int) = setRepeatMode(repeatMode)

fun ExoPlayer.m(shuffleModeEnabled: Boolean) = setShuffleModeEnabled(shuffleModeEnabled)

fun ExoPlayer.E2(shuffleOrder: ShuffleOrder) = setShuffleOrder(shuffleOrder)

fun ExoPlayer.c() = prepare()

fun ExoPlayer.F(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

fun ExoPlayer.I(index: Int, items: List<MediaItem>) = addMediaItems(index, items)

fun ExoPlayer.j1(items: List<MediaItem>) = addMediaItems(items)

fun ExoPlayer.M1(item: MediaItem, index: Int) = replaceMediaItem(index, item)
