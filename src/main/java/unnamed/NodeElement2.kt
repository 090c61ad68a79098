/*
 * Modifier element that builds a SeekPositionResolver node from its three properties and, when the
 * element changes, copies them into the existing node instead of building a new one. equals and
 * hashCode both cover all three properties, so an element with equal values leaves the node as it
 * is.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement as ModifierElement
import unnamed.v79 as NodeConfig

private class NodeElement2<S>(
    val modifier: NodeConfig?,
    val inspector: TrackedState,
    val factory: CachedSourceHolder,
) : ModifierElement<SeekPositionResolver>() {
    override fun create(): SeekPositionResolver = SeekPositionResolver(modifier, inspector, factory)

    override fun update(node: SeekPositionResolver) {
        node.modifier = modifier
        node.inspector = inspector
        node.factory = factory
    }

    override fun equals(other: Any?): Boolean =
        other is NodeElement2<*> &&
                other.modifier == modifier &&
                other.inspector == inspector &&
                other.factory == factory

    override fun hashCode(): Int {
        var result = factory.hashCode()
        // The nullable modifier adds 0 to the hash when absent, matching equals, where two nulls
        // are equal.
        result = 31 * result + (modifier?.hashCode() ?: 0)
        result = 31 * result + inspector.hashCode()
        return result
    }
}
