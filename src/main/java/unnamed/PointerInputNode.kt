/** The node of PointerInputElement: runs the element's block as a suspending pointer input handler for the node's pointers, restarting it when the block changes. */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode

class PointerInputNode : DelegatingNode() {
    /** What the element's equality names the node by. */
    var owner: Any? = null

    /** A suspending `PointerInputScope.() -> Unit`, as a Function2 of the scope and the continuation. */
    var block: Function2<Any?, Any?, Any?>? = null
        set(value) {
            val changed = field !== value
            field = value
            if (changed) input.resetPointerInputHandler()
        }

    @Suppress("UNCHECKED_CAST")
    private val input = delegate(SuspendingPointerInputModifierNode {
        (block as? suspend PointerInputScope.() -> Unit)?.invoke(this)
    })
}
