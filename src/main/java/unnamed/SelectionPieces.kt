@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

/** The text field selection pieces' view of foundation's selection: a handle position provider, the field's TextFieldSelectionManager with its handle drag state, and a handle drag observer. */
package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.getAdjustedCoordinates
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

/** Foundation's OffsetProvider (where a selection handle is drawn) whose Java implementer gives the packed Offset. */
interface LongProvider : OffsetProvider {
    fun getAsLong(): Long

    override fun provide(): Offset = Offset(getAsLong())
}

/** A text field's selection manager. */
class TextFieldState(@JvmField val manager: TextFieldSelectionManager) {
    /** The packed position of the start handle (true) or the end handle (false). */
    fun longValue(isStartHandle: Boolean): Long = manager.getHandlePosition(isStartHandle).packedValue

    /** The handle being dragged: the manager's own state. */
    @JvmField val anchorState = manager.stateField<Any?>("draggingHandle\$delegate")

    /** Where the dragged handle is now: the manager's own state. */
    @JvmField val offsetState = manager.stateField<Any?>("currentDragPosition\$delegate")

    /** Where a handle drag began and how far it has gone, packed. */
    @JvmField var startOffset = 0L
    @JvmField var dragDelta = 0L

    /** The manager's last raw drag offset, -1 at a drag's start. */
    fun setActiveHandle(offset: Int) = managerField("previousRawDragOffset").setInt(manager, offset)

    val playerState: LegacyTextFieldState? get() = manager.state

    fun getLayout(): TextFieldValue = manager.value

    fun getAnchorOffset(): Long = manager.currentDragPosition!!.packedValue

    fun getHandleOffset(isStartHandle: Boolean): Long = longValue(isStartHandle)

    /** Shows (true) or hides the floating toolbar. */
    fun update(show: Boolean) {
        TextFieldSelectionManager::class.java.getMethod("access\$updateFloatingToolbar", TextFieldSelectionManager::class.java, Boolean::class.java)
            .invoke(null, manager, show)
    }

    companion object {
        private fun managerField(name: String) = TextFieldSelectionManager::class.java.getDeclaredField(name).apply { isAccessible = true }

        @Suppress("UNCHECKED_CAST")
        private fun <T> TextFieldSelectionManager.stateField(name: String) = managerField(name).get(this) as MutableState<T>

        /** The manager's selection update for a handle at a packed position. */
        @JvmStatic
        fun applyDrag(state: TextFieldState, value: TextFieldValue, position: Long, isStartOfSelection: Boolean, isStartHandle: Boolean, adjustment: SelectionAdjustment, isTouchBasedSelection: Boolean) {
            TextFieldSelectionManager::class.java.getMethod("access\$updateSelection-8UEBfa8", TextFieldSelectionManager::class.java, TextFieldValue::class.java,
                Long::class.java, Boolean::class.java, Boolean::class.java, SelectionAdjustment::class.java, Boolean::class.java)
                .invoke(null, state.manager, value, position, isStartOfSelection, isStartHandle, adjustment, isTouchBasedSelection)
        }
    }
}

/** A handle drag observer of foundation's whose Java implementer takes packed offsets. */
interface HandleDragObserver : TextDragObserver {
    fun onSelectionStart()

    fun onHandleUp()

    fun onDragStart(position: Long)

    fun onDragUpdate(delta: Long)

    fun onHandleDown()

    override fun onDown(point: Offset) = onSelectionStart()

    override fun onUp() = onHandleUp()

    override fun onStart(startPoint: Offset) = onDragStart(startPoint.packedValue)

    override fun onDrag(delta: Offset) = onDragUpdate(delta.packedValue)

    override fun onStop() = onHandleDown()
}

/** A selection handle's position: adjusted as handles are drawn, and from the inner text field's coordinates to the decoration box's. */
object HandleOffsets {
    @JvmStatic fun resolve(position: Long): Long = getAdjustedCoordinates(Offset(position)).packedValue

    @JvmStatic fun toDecoration(layout: TextLayoutResultProxy, position: Long): Long = layout.translateInnerToDecorationCoordinates(Offset(position)).packedValue
}

/** Packed offsets added, and boxed as Compose boxes them. */
object PackedOffsets {
    @JvmStatic fun add(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue

    @JvmStatic fun box(offset: Long): Any = Offset(offset)
}
