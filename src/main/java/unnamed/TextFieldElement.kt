/*
 * Defines the Compose modifier element for a text field node. create copies all seven settings
 * into a new node. update compares each setting with the node, writes changed ones back, rebuilds
 * the layout cache when anything changed, and invalidates layout and draw only on an attached
 * node. equals and hashCode use all seven properties, so Compose can skip update when the element
 * is equal.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement as yl5
import androidx.compose.ui.text.TextStyle as iw8
import androidx.compose.ui.text.font.FontFamily.Resolver as i33

internal class TextFieldElement(
    val text: String,
    val state: iw8,
    val style: i33,
    val keyboardType: Int,
    val enabled: Boolean,
    val maxLines: Int,
    val minLines: Int
) : yl5<TextFieldNode>() {

    override fun create(): TextFieldNode {
        return TextFieldNode().apply {
            this@apply.text = this@TextFieldElement.text
            this@apply.state = this@TextFieldElement.state
            this@apply.style = this@TextFieldElement.style
            this@apply.keyboardType = this@TextFieldElement.keyboardType
            this@apply.enabled = this@TextFieldElement.enabled
            this@apply.maxLines = this@TextFieldElement.maxLines
            this@apply.minLines = this@TextFieldElement.minLines
        }
    }

    override fun update(node: TextFieldNode) {
        val oldState = node.state
        val newState = this.state

        // Compared against the old state before it is replaced. An identical reference always
        // gives false.
        val hasLayoutChanged = newState !== oldState && !newState.hasSameDrawAffectingAttributes(oldState)

        val hasContentChanged = node.text != this.text
        if (hasContentChanged) {
            node.text = this.text
            // Changed text drops the cached layout, so it is measured again.
            node.cachedLayout = null
        }

        // Starts from the layout-affecting comparison of old and new state, before node.state is
        // overwritten.
        var needsRemeasure = !node.state.hasSameLayoutAffectingAttributes(newState)
        node.state = newState

        if (node.minLines != this.minLines) {
            node.minLines = this.minLines
            needsRemeasure = true
        }

        if (node.maxLines != this.maxLines) {
            node.maxLines = this.maxLines
            needsRemeasure = true
        }

        if (node.enabled != this.enabled) {
            node.enabled = this.enabled
            needsRemeasure = true
        }

        if (node.style != this.style) {
            node.style = this.style
            needsRemeasure = true
        }

        if (node.keyboardType != this.keyboardType) {
            node.keyboardType = this.keyboardType
            needsRemeasure = true
        }

        // ---------------------------------------------------------
        // Cache Update
        // ---------------------------------------------------------
        if (hasContentChanged || needsRemeasure) {
            // The cache is refilled from every node field, not only the changed ones.
            val cache = node.layoutCache()
            cache.text = node.text
            cache.state = node.state
            cache.style = node.style
            cache.keyboardType = node.keyboardType
            cache.enabled = node.enabled
            cache.maxLines = node.maxLines
            cache.minLines = node.minLines
            // push an update marker into the change history bits
            cache.changeHistory = cache.changeHistory shl 2 or 2L
            cache.markDirty()
        }

        // ---------------------------------------------------------
        // Pipeline Invalidations
        // ---------------------------------------------------------
        if (node.attached) {
            // Content is invalidated on new text, or when a draw change meets an existing layout
            // result.
            if (hasContentChanged || (hasLayoutChanged && node.layoutResult != null)) {
                layoutNodeOf(node).invalidateContent()
            }

            if (hasContentChanged || needsRemeasure) {
                layoutNodeOf(node).requestRemeasure()
                // Draw can be invalidated here and again below when both conditions hold.
                Errors.invalidateDraw(node)
            }

            if (hasLayoutChanged) {
                Errors.invalidateDraw(node)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldElement) return false
        return text == other.text &&
                state == other.state &&
                style == other.style &&
                keyboardType == other.keyboardType &&
                enabled == other.enabled &&
                maxLines == other.maxLines &&
                minLines == other.minLines
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + enabled.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        // Each field is folded in with a factor of 31, and the total is multiplied by 31 once more
        // at the end.
        return 31 * result
    }

}
