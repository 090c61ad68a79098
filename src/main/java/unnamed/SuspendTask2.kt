@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.vivi.music.desktop.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// The merged suspend block's kinds that the build runs (15: the queue's undo snackbar); the other kinds wait in src/pending/java/unnamed/SuspendTask2.kt.
/**
 * Shared suspend block; [kind] selects which of the coroutine bodies this instance runs.
 */
class SuspendTask2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body. 0 is a fresh start, and each body accepts only its own set
     * of labels.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. It selects both the body in invokeSuspend and the slot layout that
     * create copies.
     */
    @JvmField
    val kind: Int

    /**
     * Set once by the constructor. Its meaning depends on kind.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var held: Any? = null

    /**
     * Holds a constructor argument or the lambda argument. Several bodies overwrite it to keep a
     * local across a suspension.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Holds a constructor argument or the lambda argument. Some bodies also reuse it as a
     * suspension slot.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds a constructor argument. Bodies reuse it as a suspension slot.
     */
    @JvmField
    var saved: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val capturedValue = captured
        when (kind) {
            15 -> return SuspendTask2(
                saved as SnackbarHostState?,
                held as Context?,
                receiver as PlayerHolder?,
                target as List<*>?,
                capturedValue as MutableState<*>?,
                completion,
                15,
            )
        }
        error("kind $kind waits in src/pending")
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val done = Result.success(Unit)
        when (kind) {
            15 -> return (create(value as CoroutineScope?, completion as Continuation<*>) as SuspendTask2).invokeSuspend(done)
        }
        error("kind $kind waits in src/pending")
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var done: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val capturedValue = captured
        when (kind) {
            15 -> {
                val connection = receiver as PlayerHolder
                val context = held as Context
                val uiState: State<*> = capturedValue as MutableState<*>
                val state = label
                val snackbarResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    snackbarResult = result.getOrThrow()
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val snackbar = saved as SnackbarHostState
                    val item = (uiState.value as Timeline.Window).mediaItem
                    val metadata = item.mediaMetadata
                    val message = context.getString(R.string.removed_song_from_playlist, metadata?.title)
                    val undo = context.getString(R.string.undo)
                    label = 1
                    snackbarResult = SnackbarCalls.showSnackbarDefault(snackbar, message, undo, SnackbarDuration.Short, this, 4)
                    if (snackbarResult === suspended) {
                        return suspended
                    }
                }
                // Undo appends the item and then moves it from index size to its old index. This
                // assumes target's size equals the player's item count before the append.
                if (snackbarResult as SnackbarResult == SnackbarResult.ActionPerformed) {
                    val player: Player = connection.player
                    val item = (uiState.value as Timeline.Window).mediaItem
                    player.addMediaItem(item)
                    val samePlayer: Player = connection.player
                    val size = (target as List<*>).size
                    val index = (uiState.value as Timeline.Window).firstPeriodIndex
                    samePlayer.moveMediaItem(size, index)
                }
                return done
            }
        }
        error("kind $kind waits in src/pending")
    }

    /**
     * Five-slot layout: saved, held, receiver, target and captured.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        saved = first
        held = second
        receiver = third
        target = fourth
        captured = fifth
    }
}
