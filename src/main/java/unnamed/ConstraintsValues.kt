/** Compose's layout Constraints for Java callers, which hold them as packed longs. */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

object ConstraintsUtils {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight); each bit of [defaults] (1, 2, 4, 8) takes that bound's default: 0 or Infinity. */
    @JvmStatic
    @JvmName("create")
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Constraints = Constraints(
        if (defaults and 1 != 0) 0 else minWidth,
        if (defaults and 2 != 0) Constraints.Infinity else maxWidth,
        if (defaults and 4 != 0) 0 else minHeight,
        if (defaults and 8 != 0) Constraints.Infinity else maxHeight,
    )

    /** The size nearest to [size] that the constraints allow. */
    @JvmStatic
    @JvmName("constrain")
    fun constrain(constraints: Constraints, size: IntSize): IntSize = constraints.constrain(size)

    /** Constraints that keep the given width whole and fit the heights in what is left (Constraints.fitPrioritizingWidth). */
    @JvmStatic
    @JvmName("fitPrioritizingWidth")
    fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)
}

object ConstraintsValues {
    @JvmStatic
    @JvmName("minWidth")
    fun minWidth(constraints: Constraints) = constraints.minWidth

    @JvmStatic
    @JvmName("maxWidth")
    fun maxWidth(constraints: Constraints) = constraints.maxWidth

    @JvmStatic
    @JvmName("maxHeight")
    fun maxHeight(constraints: Constraints) = constraints.maxHeight

    @JvmStatic
    @JvmName("hasBoundedWidth")
    fun hasBoundedWidth(constraints: Constraints) = constraints.hasBoundedWidth
}
