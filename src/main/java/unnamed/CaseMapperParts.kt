/** What CaseMapper's bodies take: a dropdown menu's placement and its material3 position candidates, pairs, index ranges, a semantics flag and a scale setter. */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableIntList
import androidx.compose.material3.internal.MenuPosition
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

typealias IntArrayBuffer = MutableIntList
typealias ValuePair = Pair<*, *>
typealias PropertyReceiver = SemanticsPropertyReceiver

/** A menu to place by its anchor: window and menu sizes packed as width in the high, height in the low 32 bits. */
class MenuPlacement(val anchorBounds: IntRect, val windowSize: Long, val menuSize: Long, val layoutDirection: LayoutDirection)

/** The anchor's centre, x in the high and y in the low 32 bits. */
fun IntRect.center(): Long = (center.x.toLong() shl 32) or (center.y.toLong() and 0xffffffffL)

private fun unpack(size: Long) = IntSize((size shr 32).toInt(), size.toInt())

fun interface HorizontalPosition {
    fun position(anchorBounds: IntRect, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int
}

fun interface VerticalPosition {
    fun position(anchorBounds: IntRect, windowSize: Long, menuHeight: Int): Int
}

/** material3's menu position candidates, in the order its dropdown menu tries them. */
object MenuPositions {
    private fun horizontal(p: MenuPosition.Horizontal) = HorizontalPosition { a, w, m, l -> p.position(a, unpack(w), m, l) }
    private fun vertical(p: MenuPosition.Vertical) = VerticalPosition { a, w, m -> p.position(a, unpack(w), m) }

    val horizontalPrimary = horizontal(MenuPosition.startToAnchorStart())
    val horizontalSecondary = horizontal(MenuPosition.endToAnchorEnd())
    val windowLeft = horizontal(MenuPosition.leftToWindowLeft())
    val windowRight = horizontal(MenuPosition.rightToWindowRight())
    val verticalPrimary = vertical(MenuPosition.topToAnchorBottom())
    val verticalSecondary = vertical(MenuPosition.bottomToAnchorTop())
    val verticalTertiary = vertical(MenuPosition.centerToAnchorTop())
    val windowTop = vertical(MenuPosition.topToWindowTop())
    val windowBottom = vertical(MenuPosition.bottomToWindowBottom())
}

/** A layer whose scale can be set, as graphicsLayer's scope. */
interface FloatSetterScope {
    fun setScaleX(scale: Float)
    fun setScaleY(scale: Float)
    fun setAlpha(alpha: Float)
    fun setColor(color: Long)

    // The layer values that UiStateAction's kinds set, under their renamed setters.
    fun set(value: Float)
    fun setTo(value: Float)
    fun setFrom(value: Float)
    fun setUpTo(value: Float)
}

object SemanticsKeys {
    val flagKey = SemanticsPropertyKey<Unit>("Flag")
}

object SemanticsSetters {
    fun applyFlag(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsKeys.flagKey] = Unit
    }
}

/** A half-open range of indexes, from start to before end. */
data class IndexRange(val start: Int, val end: Int)

/** A media request's value, its media id. */
val MediaRequest.value: String get() = mediaId
