/** The node of a plain text element: lays its string out with its style, measures, draws and describes it. */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.ceil
import kotlin.math.max

class TextFieldNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var text = ""
    var state = TextStyle.Default
    lateinit var style: FontFamily.Resolver

    /** The overflow, as TextOverflow's value. */
    var keyboardType = 1

    /** Whether lines wrap at the width. */
    var enabled = true
    var maxLines = Int.MAX_VALUE
    var minLines = 1

    /** The paragraph last measured, for drawing. */
    var cachedLayout: Paragraph? = null

    /** The paragraph the semantics last described. */
    var layoutResult: Paragraph? = null
    val attached get() = isAttached
    private var cache: TextFieldLayoutCache? = null

    fun layoutCache() = cache ?: TextFieldLayoutCache().also {
        it.text = text; it.state = state; it.style = style; it.keyboardType = keyboardType
        it.enabled = enabled; it.maxLines = maxLines; it.minLines = minLines
        cache = it
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val paragraph = layoutCache().layout(constraints, this)
        cachedLayout = paragraph
        val lineHeight = paragraph.height / max(paragraph.lineCount, 1)
        val width = constraints.constrainWidth(ceil(paragraph.width).toInt())
        val height = constraints.constrainHeight(ceil(max(paragraph.height, lineHeight * minLines)).toInt())
        val placeable = measurable.measure(Constraints.fixed(width, height))
        return layout(width, height) { placeable.place(0, 0) }
    }

    override fun ContentDrawScope.draw() {
        drawIntoCanvas { canvas -> cachedLayout?.paint(canvas) }
        drawContent()
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        text = AnnotatedString(this@TextFieldNode.text)
        layoutResult = cachedLayout
    }
}

/** A text node's layout inputs and the paragraph they gave, kept until the inputs change. */
class TextFieldLayoutCache {
    var text = ""
    var state = TextStyle.Default
    lateinit var style: FontFamily.Resolver
    var keyboardType = 1
    var enabled = true
    var maxLines = Int.MAX_VALUE
    var minLines = 1

    /** Two bits an update: the inputs' changes, newest lowest. */
    var changeHistory = 0L
    private var paragraph: Paragraph? = null
    private var laidOutFor: Constraints? = null

    fun markDirty() {
        paragraph = null
        laidOutFor = null
    }

    fun layout(constraints: Constraints, density: Density): Paragraph {
        paragraph?.takeIf { laidOutFor == constraints }?.let { return it }
        val overflow = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
            .first { it.hashCode() == keyboardType }
        val intrinsics = ParagraphIntrinsics(text, state, emptyList(), emptyList(), density, style)
        val wraps = enabled || overflow == TextOverflow.Ellipsis
        val maxWidth = if (wraps && constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
        val width = ceil(intrinsics.maxIntrinsicWidth).toInt().coerceIn(constraints.minWidth, maxWidth)
        val lines = if (!enabled && overflow == TextOverflow.Ellipsis) 1 else maxLines
        return Paragraph(intrinsics, Constraints(maxWidth = width), lines, overflow).also {
            paragraph = it
            laidOutFor = constraints
        }
    }
}
