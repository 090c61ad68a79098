// The seekable transition state that SeekStateUpdater (its seekTo body) works on: targets, fraction and sync.
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

typealias CoroutineScope2 = CoroutineScope

/** The transition a seek drives: its target, play time and fraction. */
class SeekAnimatable(val totalDurationNanos: Long) {
    var target: Any? = null
    var playTimeNanos = 0L
    var animationFraction = 0f

    fun updateTarget(target: Any?) {
        this.target = target
    }

    fun setPlayTime(nanos: Long) {
        playTimeNanos = nanos
    }

    fun setFraction(fraction: Float) {
        animationFraction = fraction
    }
}

/** Whether the transition's animations are running, so a seek must sync with them. */
class SeekSync {
    var active = false

    fun isActive() = active
}

/** The state of a seekable transition: current (settled) and target states, seek fraction. */
class SeekViewModel(initial: Any?, val transition: SeekAnimatable) {
    var pendingTarget: Any? = null
    val settledState = mutableStateOf(initial)
    val targetState = mutableStateOf(initial)
    var fraction = 0f
    val syncState = SeekSync()
    var syncStartTime = 0L

    fun applyThreshold(fraction: Float) {
        this.fraction = fraction
    }

    /** Puts the transition at the play time of the seek fraction. */
    fun finishSeek() {
        transition.setPlayTime((fraction * transition.totalDurationNanos).toLong())
    }

    companion object {
        /** The running animation ends: the state settles on the old target. */
        fun clearPendingSeek(model: SeekViewModel) {
            model.pendingTarget = null
            model.settledState.value = model.targetState.value
        }

        /** Lets the composition (and a launched sync) take the new target first. */
        suspend fun awaitSettled(model: SeekViewModel) {
            yield()
        }
    }
}

/** The sync launched while animations run: it marks the frame time the seek starts from. */
class SeekSyncBlock(val model: SeekViewModel, completion: Continuation<*>?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.syncStartTime = System.nanoTime()
    }
}

/** The compiled launch with its default arguments (mask bits 1 and 2: context and start left out). */
object WithContext {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: Any?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context as kotlin.coroutines.CoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The launch with no scope at hand (DispatchTask kind 7, a Runnable): on the global scope, with no context added. */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    fun launch(block: suspend (CoroutineScope) -> Unit): Job = GlobalScope.launch { block(this) }
}
