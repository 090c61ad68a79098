@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

/** AndroidViewMeasurePolicy's view of the Android view holder: its measure policy on packed constraints, measure specs and the view's placement. */
package unnamed

import android.view.View
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidViewHolder

/** A MeasurePolicy whose Java implementer takes the constraints packed. */
interface PackedMeasurePolicy : MeasurePolicy {
    fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints.value)
}

/** Packed constraints' bounds. */
object PackedConstraints {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun of(constraints: Long) = Constraints(constraints)

    @JvmStatic fun getMinWidth(constraints: Long) = of(constraints).minWidth

    @JvmStatic fun getMaxWidth(constraints: Long) = of(constraints).maxWidth

    @JvmStatic fun getMinHeight(constraints: Long) = of(constraints).minHeight

    @JvmStatic fun getMaxHeight(constraints: Long) = of(constraints).maxHeight
}

/** The holder's own measure spec for a bound range and the view's preferred size (a layout params width or height). */
object ViewSizing {
    private val obtain = AndroidViewHolder::class.java
        .getDeclaredMethod("obtainMeasureSpec", Int::class.java, Int::class.java, Int::class.java).apply { isAccessible = true }

    @JvmStatic fun obtainMeasureSpec(holder: AndroidViewHolder, min: Int, max: Int, preferred: Int) = obtain.invoke(holder, min, max, preferred) as Int
}

/** The holder's placement: kind 2 lays the view out where its layout node was placed; any other kind places nothing. */
class PlaceViewAction(private val view: View?, private val layoutNode: LayoutNode?, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        if (kind == 2) layoutAccordingTo.invoke(null, view, layoutNode)
    }

    companion object {
        /** Places nothing: the holder has no view to lay out. */
        @JvmField val NONE = PlaceViewAction(null, null, 0)

        private val layoutAccordingTo = Class.forName("androidx.compose.ui.viewinterop.AndroidViewHolder_androidKt")
            .getDeclaredMethod("layoutAccordingTo", View::class.java, LayoutNode::class.java).apply { isAccessible = true }
    }
}
