/*
 * Compose modifier element that creates a PointerInputNode and later refreshes its owner and
 * block. Equality and hashCode look only at owner and key, so a changed block alone never makes
 * two elements unequal.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement as yl5

internal class PointerInputElement(
    val owner: Any,
    val block: Function2<Any?, Any?, Any?>,
    val key: Any,
) : yl5<PointerInputNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PointerInputElement) return false
        // Owner is matched by reference and key by equals; both also feed hashCode.
        if (owner !== other.owner) return false
        return key == other.key
    }

    override fun create(): PointerInputNode {
        val node = PointerInputNode()
        node.owner = owner
        node.block = block
        return node
    }

    override fun update(node: PointerInputNode) {
        node.owner = owner
        node.block = block
    }

    override fun hashCode(): Int {
        // An owner hashing to 1 and a key hashing to 2 give (31 + 1237) * 31 + 2 = 39310, where
        // 1237 is false.hashCode().
        val result = (owner.hashCode() * 31 + false.hashCode()) * 31
        return key.hashCode() + result
    }
}
