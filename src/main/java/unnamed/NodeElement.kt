/*
 * Modifier element that creates a ValueHandlerNode from a value and a handler, and on update
 * writes both into the node's state holders. Equality compares both fields by reference.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement as ModifierElement
import unnamed.ValueHandlerNode as ElementNode

class NodeElement(
    val value: NodeValue,
    val handler: () -> Unit
) : ModifierElement<ElementNode>() {

    override fun equals(other: Any?): Boolean {
        if (other is NodeElement) {
            if (other.handler === handler && other.value === value) {
                return true
            }
        }
        return false
    }

    override fun create() = ElementNode(value, handler)

    override fun update(node: ElementNode) {
        node.valueState.value = value
        node.handlerState.value = handler
    }

    /**
     * Combines the two fields as handler hash times 31 plus value hash. This agrees with equals,
     * because identical references share their hashes.
     */
    override fun hashCode(): Int {
        val i = handler.hashCode() * 31
        return value.hashCode() + i
    }
}
