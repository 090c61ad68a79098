/*
 * A modifier element that holds one node made by the factory for key inside a NodeImpl wrapper. On
 * every update it detaches that node and attaches a freshly created replacement.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory as NodeFactory
import androidx.compose.foundation.interaction.InteractionSource as NodeKey
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.node.ModifierNodeElement

private class ScopedNodeElement(
    val key: NodeKey,
    val factory: NodeFactory,
) : ModifierNodeElement<Node>() {

    override fun create(): Node =
        NodeImpl().apply {
            // Create an initial instance retrieved from [factory]
            val initial = factory.create(key)
            current = initial
            attach(initial)
        }

    // Detach the previous instance from the tree, and attach a new one obtained from [factory]
    override fun update(node: Node) {
        val impl = (node as NodeImpl)

        val new = factory.create(key)

        // The old node is detached before current is overwritten.
        impl.detach(impl.current)
        impl.current = new
        impl.attach(new)
    }

    /**
     * Equality on key and factory lets Compose skip update when neither has changed. hashCode
     * combines the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedNodeElement) return false
        if (key != other.key) return false
        if (factory != other.factory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }

}
