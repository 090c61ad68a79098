/*
 * Describes a painter-drawing modifier for Compose. create builds a node from the painter,
 * alignment, scale, alpha, clipping and description. update pushes a new element's values into an
 * existing node and invalidates only what changed. equals and hashCode cover the same six values,
 * so an element equal to the previous one lets Compose skip update. colorFilter is always passed
 * as null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.Alignment as AlignmentSpec
import androidx.compose.ui.graphics.painter.Painter as PainterSource
import androidx.compose.ui.layout.ContentScale as ScaleMode
import androidx.compose.ui.node.ModifierNodeElement
import coil3.compose.internal.SubcomposeContentPainterNode as ElementNode
import coil3.compose.internal.SubcomposeContentPainterNode as SubcomposePainterNode

class SubcomposePainterElement(
    val painter: PainterSource,
    val alignment: AlignmentSpec,
    val contentScale: ScaleMode,
    val alpha: Float,
    val clipToBounds: Boolean,
    val contentDescription: String?
) : ModifierNodeElement<ElementNode>() {

    override fun create(): ElementNode {
        val node = SubcomposePainterNode(painter,
            alignment,
            contentScale,
            alpha,
            null,
            clipToBounds,
            contentDescription
        )
        node.painter = painter
        return node
    }

    override fun update(sl: ElementNode) {
        val node = sl as SubcomposePainterNode
        // The intrinsic sizes are compared before the node's painter is replaced; after that
        // assignment both sides would be the same painter.
        val sameIntrinsicSize = SizeUtils.areEqual(
            node.painter.intrinsicSize,
            painter.intrinsicSize
        )
        node.painter = painter

        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = null
        node.clipToBounds = clipToBounds

        // Semantics are invalidated only when the description changes, measurement only when the
        // intrinsic size differs, and drawing on every update.
        if (node.contentDescription != contentDescription) {
            node.contentDescription = contentDescription
            NodeUtils.requireLayoutNode(node).invalidateSemantics()
        }

        if (!sameIntrinsicSize) {
            NodeUtils.requireLayoutNode(node).invalidateMeasurements()
        }

        ResultUtils.invalidateDraw(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcomposePainterElement) return false

        // alpha uses compareTo, so NaN equals NaN while 0.0 and -0.0 differ, matching
        // Float.hashCode.
        return painter == other.painter &&
                alignment == other.alignment &&
                contentScale == other.contentScale &&
                alpha.compareTo(other.alpha) == 0 &&
                clipToBounds == other.clipToBounds &&
                contentDescription == other.contentDescription
    }

    override fun hashCode(): Int {
        // Fields are combined in the order equals checks them, each step multiplying the running
        // result by 31.
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        // colorFilter is always null and contributes 0
        result = 31 * result
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubcomposeContentPainterElement(painter=$painter, alignment=$alignment, " +
                "contentScale=$contentScale, alpha=$alpha, colorFilter=${null}, " +
                "clipToBounds=$clipToBounds, contentDescription=$contentDescription)"
    }
}
