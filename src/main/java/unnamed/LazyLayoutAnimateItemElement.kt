/*
 * A Compose modifier element that carries three animation specs (fade-in, placement and fade-out)
 * to an AnimateItemNode. create builds a new node holding the specs, and update copies the same
 * three specs onto an existing node.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntOffset

data class LazyLayoutAnimateItemElement(
    val fadeInSpec: FiniteAnimationSpec<Float>,
    val placementSpec: FiniteAnimationSpec<IntOffset>,
    val fadeOutSpec: FiniteAnimationSpec<Float>
) : ModifierNodeElement<AnimateItemNode>() {
    override fun create(): AnimateItemNode = AnimateItemNode().also {
        it.fadeInSpec = fadeInSpec
        it.placementSpec = placementSpec
        it.fadeOutSpec = fadeOutSpec
    }

    override fun update(node: AnimateItemNode) {
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
    }

    /**
     * Combines the three specs in declaration order with factor 31, so equal elements from the
     * data class's generated equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = fadeInSpec.hashCode()
        result = 31 * result + placementSpec.hashCode()
        result = 31 * result + fadeOutSpec.hashCode()
        return result
    }
}
