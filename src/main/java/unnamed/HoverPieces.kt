/** PointerFocusNode's view of the hover icon node: its Compose supertypes, its tree walks, the node density and pointer types. */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TouchBoundsExpansion
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/** A modifier node. */
abstract class ModifierBase : Modifier.Node()

/** A node that ancestor and descendant walks of its own traverse key find. */
interface FocusLifecycle : TraversableNode

/** A pointer input node whose Java implementer takes the bounds as a packed IntSize. */
interface PointerInputModifier : PointerInputModifierNode {
    fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        onPointerEvent(pointerEvent, pass, (bounds.width.toLong() shl 32) or (bounds.height.toLong() and 0xffffffffL))

    override fun onCancelPointerInput() {}
}

/** A pointer input node whose Java implementer gives its touch bounds expansion packed. */
interface SizeProvider : PointerInputModifierNode {
    fun getSize(): Long

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override val touchBoundsExpansion: TouchBoundsExpansion get() = TouchBoundsExpansion(getSize())
}

/** A node's density, rounding dp to whole pixels. */
class NodeDensity(private val density: Density) {
    fun roundToPixels(dp: Float): Int = with(density) { dp.dp.roundToPx() }

    companion object {
        @JvmStatic fun of(node: DelegatableNode) = NodeDensity(node.requireDensity())
    }
}

/** Packed touch bounds expansions. */
object BoundsPacking {
    @JvmStatic fun pack(start: Int, top: Int, end: Int, bottom: Int): Long = TouchBounds.packed(TouchBoundsExpansion(start, top, end, bottom))
}

/** The packed touch bounds expansion that expands nothing. */
object TouchBounds {
    @JvmField val NONE: Long = packed(TouchBoundsExpansion.None)

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    internal fun packed(expansion: TouchBoundsExpansion): Long = expansion.packedValue
}

/** Pointer event and pointer change types as their packed ints (a value class hashes as its packed value). */
object PointerTypes {
    @JvmStatic fun typeOf(event: PointerEvent): Int = event.type.hashCode()

    @JvmStatic fun typeOf(change: PointerInputChange): Int = change.type.hashCode()
}

/** A slot a tree walk writes the node it finds into. */
class ObjectSlot(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var value: Any? = null
}

/** A flag a tree walk may clear. */
class BooleanSlot(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var value: Boolean = false
}

/**
 * Ancestor walk for a hover node whose icon overrides its descendants' while the pointer is in it: these nodes
 * never override (the first commit's node has no such flag), so it finds none and each node shows its own icon.
 */
class ParentFinder(@Suppress("unused") private val found: ObjectSlot) : (TraversableNode) -> Boolean {
    override fun invoke(node: TraversableNode): Boolean = true
}

/** Ancestor walk: keeps the nearest hover node the pointer is in. */
class HoveredAncestorFinder(private val found: ObjectSlot) : (TraversableNode) -> Boolean {
    override fun invoke(node: TraversableNode): Boolean {
        if (found.value == null && (node as PointerFocusNode).focusRequested) found.value = node
        return true
    }
}

/** Descendant walk: a descendant the pointer is in keeps the icon, so the move is vetoed and the walk stops. */
class ChildWalker(private val shouldMove: BooleanSlot) : (TraversableNode) -> TraverseDescendantsAction {
    override fun invoke(node: TraversableNode): TraverseDescendantsAction {
        if (!(node as PointerFocusNode).focusRequested) return TraverseDescendantsAction.ContinueTraversal
        shouldMove.value = false
        return TraverseDescendantsAction.CancelTraversal
    }
}
