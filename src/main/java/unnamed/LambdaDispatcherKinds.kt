/** What LambdaDispatcher's kinds 3, 7, 14, 26, 28 and its other kinds (a float written, then a callback) take. */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The lazy column's builder that kind 3 lists the set's rows in. */
typealias LazyItemsScope = LazyListScope

/** A row of kind 3's list: the item's text; a tap hands the item to the block. */
@Suppress("UNCHECKED_CAST")
fun ItemContentLambda(kind: Int, block: Function1<*, *>, items: List<*>): Any {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Text(items[index].toString(), Modifier.clickable { (block as (Any?) -> Any?).invoke(items[index]) })
    }
    return content
}

/** A float state (Compose's MutableFloatState). */
typealias MutableFloatHolder = MutableFloatState

fun MutableFloatState.readFloat(): Float = floatValue

fun MutableFloatState.writeFloat(value: Float) {
    floatValue = value
}

/** The animation's current value. */
fun AnimatedHolder.currentValue(): Any? = internalState.value

/** A lazy list whose layout info (viewport size) kind 26 reads. */
class LayoutInfoHost(private val state: LazyListState) {
    fun layoutInfo(): LazyListLayoutInfo = state.layoutInfo
}

/** An offset packed as x in the high 32 bits and y in the low. */
class PackedOffset(@JvmField val packed: Long)

/** One element of a modifier chain. */
typealias ModifierPart = Modifier.Element

/** Kind 14's canvas size, packed as the width's float bits in the high 32 bits and the height's in the low. */
fun ContentDrawScope.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/** Fills the whole canvas with one color. */
fun ContentDrawScope.fillRect(color: Color) = drawRect(color)

/** Fills the whole canvas with a brush. */
fun ContentDrawScope.fillRectWithBrush(brush: Brush) = drawRect(brush)

/** The background's colors as kind 14 reads them (Compose's Color). */
object UiUtils {
    /**
     * The color at [progress] (0 to 1) along the list of palettes, each a list of colors, taking the
     * [index]th color of each and blending the two palettes around it.
     */
    @JvmStatic
    fun colorAt(palettes: List<*>, progress: Float, index: Int): Color {
        val colors = palettes.map { (it as List<*>)[index] as Color }
        if (colors.size == 1) return colors[0]
        val scaled = progress.coerceIn(0f, 1f) * (colors.size - 1)
        val i = scaled.toInt().coerceAtMost(colors.size - 2)
        return androidx.compose.ui.graphics.lerp(colors[i], colors[i + 1], scaled - i)
    }

    /** From [start] to [end] at [progress] shifted by [phase], wrapping past 1. */
    @JvmStatic
    fun phaseLerp(progress: Float, start: Float, end: Float, phase: Float): Float =
        start + (end - start) * ((progress + phase) % 1f)
}

/** A color stop of a gradient. */
class ArgbColor(val color: Color) {
    companion object {
        val Transparent: Color = Color.Transparent

        fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
    }
}

object BrushFactory {
    /** Compose's radial gradient around a center packed as x's float bits (high 32) and y's (low 32). */
    @JvmStatic
    fun radialGradient(colors: List<ArgbColor>, center: Long, radius: Float): Brush =
        Brush.radialGradient(
            colors.map { it.color },
            Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xFFFFFFFFL).toInt())),
            radius
        )
}

object ColorFactory {
    /** A color from its ARGB value (0xFF050505 is a near-black). */
    @JvmStatic
    fun fromArgb(argb: Long): Color = Color(argb)
}
