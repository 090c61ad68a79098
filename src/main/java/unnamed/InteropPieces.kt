@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/** What TouchTargetHolder (Compose's PointerInteropFilter as a class of its own) stands on: its pointer input filter, which hands Compose's pointer events to the holder's MotionEvent callback, and the callback that lets the callee ask for events before its ancestors. */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputFilter
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.emptyCancelMotionEventScope
import androidx.compose.ui.input.pointer.toCancelMotionEventScope
import androidx.compose.ui.input.pointer.toMotionEventScope
import androidx.compose.ui.unit.IntSize

/** Requests (true) or drops the holder's claim to see pointer events in the Initial pass, before its ancestors. */
class u47 : (Boolean) -> Unit {
    var holder: TouchTargetHolder? = null

    override fun invoke(disallowIntercept: Boolean) {
        holder?.pressed = disallowIntercept
    }
}

/** The holder's filter: turns each pointer event into a MotionEvent for onTouchEvent, and consumes the changes while the callee takes the gesture (it returned true for the down). */
class fu0(private val holder: TouchTargetHolder) : PointerInputFilter() {
    private enum class Dispatch { Unknown, Dispatching, NotDispatching }

    private var state = Dispatch.Unknown

    override val shareWithSiblings get() = true

    private fun onTouch(event: MotionEvent): Boolean = (holder.onTouchEvent() as (MotionEvent) -> Boolean)(event)

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (state != Dispatch.NotDispatching) {
            if (pass == PointerEventPass.Initial && holder.pressed) dispatchToView(pointerEvent)
            if (pass == PointerEventPass.Final && !holder.pressed) dispatchToView(pointerEvent)
        }
        if (pass == PointerEventPass.Final && pointerEvent.changes.all { it.changedToUpIgnoreConsumed() }) reset()
    }

    override fun onCancel() {
        if (state == Dispatch.Dispatching) {
            emptyCancelMotionEventScope(SystemClock.uptimeMillis()) { onTouch(it) }
            reset()
        }
    }

    private fun reset() {
        state = Dispatch.Unknown
        holder.pressed = false
    }

    private fun dispatchToView(pointerEvent: PointerEvent) {
        val changes = pointerEvent.changes
        val offset = PointerFilterAccess.layoutCoordinates(this).localToRoot(Offset.Zero)
        if (changes.any { it.isConsumed }) {
            if (state == Dispatch.Dispatching) pointerEvent.toCancelMotionEventScope(offset) { onTouch(it) }
            state = Dispatch.NotDispatching
        } else {
            pointerEvent.toMotionEventScope(offset) { event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    state = if (onTouch(event)) Dispatch.Dispatching else Dispatch.NotDispatching
                } else {
                    onTouch(event)
                }
            }
            if (state == Dispatch.Dispatching) {
                changes.forEach { it.consume() }
                pointerEvent.internalPointerEvent?.suppressMovementConsumption = !holder.pressed
            }
        }
    }
}
