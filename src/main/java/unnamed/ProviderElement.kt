/*
 * A Compose modifier element that hands the provider function to a ProviderNode. create sets it on
 * a new node, and update replaces it on an existing node and makes the layout node measure again.
 * The file-level Suppress allows references to members that are not normally visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutNode

class ProviderElement(
    val provider: (Any?) -> Any?,
) : ModifierNodeElement<ProviderNode>() {

    override fun create(): ProviderNode {
        return ProviderNode().also { it.provider = provider }
    }

    override fun update(node: ProviderNode) {
        node.provider = provider
        node.requireLayoutNode().invalidateMeasurements()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderElement) return false
        // Equality uses the provider's identity, so a new lambda instance counts as a change and
        // triggers update even if it behaves the same.
        return provider === other.provider
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }
}
