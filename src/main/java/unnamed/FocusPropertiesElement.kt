/*
 * Modifier element that creates a j23 node carrying scope and, on update, swaps in the new scope.
 * Elements compare equal when their scopes are equal, and they hash by scope.block.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class FocusPropertiesElement(
    val scope: h23
) : ModifierNodeElement<j23>() {
    override fun create() = j23().also { it.scope = scope }

    override fun update(node: j23) {
        node.scope = scope
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherModifier = other as? FocusPropertiesElement ?: return false
        return scope == otherModifier.scope
    }

    override fun hashCode(): Int {
        return scope.block.hashCode()
    }

    override fun toString(): String {
        return "FocusPropertiesElement(scope=$scope)"
    }
}
