/** The modifier nodes that the element files of this package create, on Compose's node API. */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.dp

typealias yz3 = IntrinsicSize

/** Offset node: places its content x, y dp away, mirrored in RTL when rtlAware. */
class i66 : Modifier.Node(), LayoutModifierNode {
    var x = 0f
    var y = 0f
    var rtlAware = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            if (rtlAware) placeable.placeRelative(x.dp.roundToPx(), y.dp.roundToPx())
            else placeable.place(x.dp.roundToPx(), y.dp.roundToPx())
        }
    }
}

/** The focusProperties block that FocusPropertiesElement carries. */
class h23(val block: (FocusProperties) -> Unit) {
    override fun equals(other: Any?) = other is h23 && other.block == block
    override fun hashCode() = block.hashCode()
}

/** Focus properties node: applies its scope's block to the focus properties. */
class j23 : Modifier.Node(), FocusPropertiesModifierNode {
    lateinit var scope: h23
    override fun applyFocusProperties(focusProperties: FocusProperties) = scope.block(focusProperties)
}

/** Intrinsic width node: sizes its content to the content's min or max intrinsic width (q0), within the incoming constraints when r0. */
class c04(val kind: Int) : Modifier.Node(), LayoutModifierNode {
    var q0: IntrinsicSize = IntrinsicSize.Max
    var r0 = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = if (q0 == IntrinsicSize.Min) measurable.minIntrinsicWidth(constraints.maxHeight)
        else measurable.maxIntrinsicWidth(constraints.maxHeight)
        var content = Constraints.fixedWidth(width.coerceAtLeast(0))
        if (r0) content = constraints.constrain(content)
        val placeable = measurable.measure(content)
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}

/** Lazy item animation node: hands its fade-in, placement and fade-out specs to the lazy layout as parent data. */
class AnimateItemNode : Modifier.Node(), ParentDataModifierNode {
    var fadeInSpec: FiniteAnimationSpec<Float>? = null
    var placementSpec: FiniteAnimationSpec<IntOffset>? = null
    var fadeOutSpec: FiniteAnimationSpec<Float>? = null
    override fun Density.modifyParentData(parentData: Any?) = this@AnimateItemNode
}
