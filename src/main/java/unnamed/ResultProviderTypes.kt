/** What ResultProvider's bodies read: an enter/exit transition and its target, a packed value, a request tracker's snapshot, effects and their slots. */
package unnamed

import androidx.compose.runtime.State

enum class EnterExitPhase { PreEnter, Visible, PostExit }

fun interface PhaseTransition {
    fun currentState(): Any?
}

class TransitionHolder(@JvmField val transition: PhaseTransition, @JvmField val targetState: State<EnterExitPhase>)

class PackedLong(@JvmField val packed: Long)

class TrackedRequest(private val running: Boolean, private val pending: Boolean) {
    fun isRunning() = running

    fun isPending() = pending
}

class RequestSnapshot(@JvmField val requests: Map<Any?, TrackedRequest>)

fun interface RequestTracker {
    fun snapshot(): RequestSnapshot
}

class RequestRegistry(@JvmField val tracker: RequestTracker)

class Effect

class EffectSlot
