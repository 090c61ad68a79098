@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

/** LayoutPassLambda's view of Compose's LookaheadPassDelegate: the private fields its lambdas read (layout delegate, previous place order, lookahead constraints, last position) and the measure and place calls Java cannot name. */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

object LookaheadPassAccess {
    private fun field(name: String) = LookaheadPassDelegate::class.java.getDeclaredField(name).apply { isAccessible = true }

    private val layoutDelegate = field("layoutNodeLayoutDelegate")
    private val previousPlaceOrder = field("previousPlaceOrder")
    private val lookaheadConstraints = field("lookaheadConstraints")
    private val lastPosition = field("lastPosition")

    /** The layout delegate of the node the pass delegate works for. */
    @JvmStatic fun layoutDelegate(pass: LookaheadPassDelegate) = layoutDelegate.get(pass) as LayoutNodeLayoutDelegate

    /** The order the child was placed in during the last lookahead layout. */
    @JvmStatic fun setPreviousPlaceOrder(pass: LookaheadPassDelegate, order: Int) = previousPlaceOrder.setInt(pass, order)

    @JvmStatic fun getPreviousPlaceOrder(pass: LookaheadPassDelegate) = previousPlaceOrder.getInt(pass)

    /** Measures the lookahead with the constraints the pass delegate was last measured with. */
    @JvmStatic fun measure(lookahead: LookaheadDelegate, pass: LookaheadPassDelegate) {
        lookahead.measure(lookaheadConstraints.get(pass) as Constraints)
    }

    /** Places the lookahead at the pass delegate's last position. */
    @JvmStatic fun place(scope: Placeable.PlacementScope, lookahead: LookaheadDelegate?, pass: LookaheadPassDelegate) = with(scope) {
        lookahead!!.place(IntOffset(lastPosition.getLong(pass)))
    }
}
