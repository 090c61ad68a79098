package unnamed

internal class OrientedAnchorElement<Value : Any>(
    val anchor: ContancsKt<Value>,
    val orientation: ScaleMode,
    val enabled: Boolean,
    val callback: ValueChangeCallback?,
) : ModifierElement<AnchorDragNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrientedAnchorElement<*>) return false
        // Orientation is compared by identity, matching the identity check in update.
        return anchor == other.anchor &&
            orientation === other.orientation &&
            enabled == other.enabled &&
            callback == other.callback
    }

    override fun create(): AnchorDragNode {
        val node = AnchorDragNode(DragPredicates.defaultPredicate, enabled, null, orientation)
        node.anchor = anchor
        node.callback = callback
        return node
    }

    override fun update(node: AnchorDragNode) {
        node.callback = callback
        var reset = false
        if (node.anchor != anchor) {
            node.anchor = anchor
            // refreshAnchor runs only when the anchor actually changes.
            node.refreshAnchor(callback)
            reset = true
        }
        if (node.orientation !== orientation) {
            node.orientation = orientation
            reset = true
        }
        // reset is true only if the anchor or orientation changed; a change to only the callback
        // or enabled passes false.
        node.updateNode(node.dragPredicate, enabled, null, orientation, reset)
    }

    override fun hashCode(): Int {
        // This covers all four fields compared in equals, and a null callback adds 0.
        val result = HashUtils.combine((orientation.hashCode() + anchor.hashCode() * 31) * 31, 28629151, enabled)
        return result + (callback?.hashCode() ?: 0)
    }
}
