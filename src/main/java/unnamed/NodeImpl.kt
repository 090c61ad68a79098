/** A node that delegates to one node at a time, the one its element's factory made last. */
package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

class NodeImpl : DelegatingNode() {
    lateinit var current: DelegatableNode

    fun attach(node: DelegatableNode) {
        delegate(node)
    }

    fun detach(node: DelegatableNode) {
        undelegate(node)
    }
}
