/*
 * Compose modifier element that creates a c04 node and, on create and on update, sets its q0 to
 * yz3.Max and its r0 to true.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class IntrinsicSizeElement : ModifierNodeElement<c04>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Every instance is equal and hashCode uses only constants, so Compose can keep the
        // existing node.
        return (other as? IntrinsicSizeElement) != null
    }

    override fun create(): c04 {
        val node = c04(0)
        node.q0 = yz3.Max
        node.r0 = true
        return node
    }

    override fun update(node: c04) {
        node as c04
        node.q0 = yz3.Max
        node.r0 = true
    }

    override fun hashCode(): Int {
        var result = yz3.Max.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
