/*
 * A modifier element that hands params, a callback and an orientation to a StateNode: create sets
 * them on a new node, and update overwrites them on the existing one. equals and hashCode cover
 * all three, with mode compared by identity, so Compose calls update only when one of them
 * differs.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation as ScaleMode
import androidx.compose.ui.node.ModifierNodeElement as ModifierElement

private class StateElement<T>(
    val params: AnimatedValues,
    val mode: NodeCallback,
    val scale: ScaleMode
) : ModifierElement<StateNode>() {

    override fun create() = StateNode().apply {
        this.params = this@StateElement.params
        this.mode = this@StateElement.mode
        this.scale = this@StateElement.scale
    }

    override fun update(node: StateNode) {
        val prevParams = node.params
        node.params = params
        node.mode = mode
        node.scale = scale

        // Only a params change, judged by equals, clears valid and invalidates the host node; a
        // change to mode or scale alone does not.
        if (prevParams != params) {
            node.valid = false
            hostNodeOf(node).invalidate()
        }
    }

    override fun equals(other: Any?) = this === other || (
            other is StateElement<*> &&
                    params == other.params &&
                    mode === other.mode &&
                    scale == other.scale
            )

    override fun hashCode() = 31 * (31 * params.hashCode() + mode.hashCode()) + scale.hashCode()
}
