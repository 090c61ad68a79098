/** The node of StateElement (material3's draggable anchors node): measures its content, hands the measured size and constraints to the anchors callback to set the drag state's anchors, and places the content at the state's offset along its orientation. */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/** An anchored drag state, whatever its value type. */
typealias AnimatedValues = AnchoredDraggableState<*>

/** Gives the anchors and the target value for the content's size and constraints. */
typealias NodeCallback = (IntSize, Constraints) -> Pair<DraggableAnchors<*>, Any?>

class StateNode : Modifier.Node(), LayoutModifierNode {
    lateinit var params: AnimatedValues
    lateinit var mode: NodeCallback
    lateinit var scale: Orientation

    /** Whether the anchors were set in a lookahead pass; until then each pass sets them. */
    var valid = false

    override fun onDetach() {
        valid = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val state = params as AnchoredDraggableState<Any?>
        if (!isLookingAhead || !valid) {
            val (anchors, target) = mode(IntSize(placeable.width, placeable.height), constraints)
            state.updateAnchors(anchors as DraggableAnchors<Any?>, target)
        }
        valid = isLookingAhead || valid
        return layout(placeable.width, placeable.height) {
            val offset = if (isLookingAhead) state.anchors.positionOf(state.targetValue) else state.requireOffset()
            val x = if (scale == Orientation.Horizontal) offset else 0f
            val y = if (scale == Orientation.Vertical) offset else 0f
            placeable.place(x.roundToInt(), y.roundToInt())
        }
    }
}

/** The layout node that hosts a node, to measure it again. */
class HostNode(private val node: LayoutModifierNode) {
    fun invalidate() = node.invalidateMeasurement()
}

fun hostNodeOf(node: LayoutModifierNode) = HostNode(node)
