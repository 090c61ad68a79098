/*
 * Modifier element for an offset: create copies x, y and rtlAware into a fresh i66, and update
 * rewrites them, requesting a new placement only when one of them changed. equals and hashCode
 * cover those three fields and leave inspectorInfo out.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Dp

internal class OffsetModifierElement(
    val x: Float,
    val y: Float,
    val rtlAware: Boolean,
    val inspectorInfo: Function1<Any?, Unit>
) : ModifierNodeElement<i66>() {
    override fun create(): i66 {
        val obj = i66()
        obj.x = x
        obj.y = y
        obj.rtlAware = rtlAware
        return obj
    }

    override fun update(node: i66) {
        // Compared as Dp, so moving x from 4f to 8f triggers invalidatePlacement, while writing
        // back the same values does not.
        val oldX = Dp(node.x) != Dp(x)
        val oldY = Dp(node.y) != Dp(y)
        if (oldX || oldY || node.rtlAware != rtlAware) {
            node.invalidatePlacement()
        }
        node.x = x
        node.y = y
        node.rtlAware = rtlAware
    }

    override fun hashCode(): Int {
        return (((x.hashCode() * 31) + y.hashCode()) * 31) + rtlAware.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherModifier = other as? OffsetModifierElement ?: return false
        return Dp(x) == Dp(otherModifier.x) && Dp(y) == Dp(otherModifier.y) && rtlAware == otherModifier.rtlAware
    }

    override fun toString(): String {
        return "OffsetModifierElement(x=${Dp(x)}, y=${Dp(y)}, rtlAware=$rtlAware)"
    }
}
