/** Stand-in for the smooth-corner shape library (the registry does not serve it), compiled with the app from stubs/lib: each corner (top-left, top-right, bottom-right, bottom-left) a radius whose curve the smoothness, in percent, draws out along the sides. */
package racra.compose.smooth_corner_rect_library

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class AbsoluteSmoothCornerShape(
    private val cornerRadiusTL: Dp,
    private val smoothnessAsPercentTL: Int,
    private val cornerRadiusTR: Dp,
    private val smoothnessAsPercentTR: Int,
    private val cornerRadiusBR: Dp,
    private val smoothnessAsPercentBR: Int,
    private val cornerRadiusBL: Dp,
    private val smoothnessAsPercentBL: Int,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val half = size.minDimension / 2
        // Where the corner's curve leaves each side, and where its control points sit, from the corner.
        fun reach(radius: Dp, smoothness: Int): Pair<Float, Float> {
            val r = with(density) { radius.toPx() }.coerceIn(0f, half)
            val s = smoothness.coerceIn(0, 100) / 100f
            return (r * (1 + s)).coerceAtMost(half) to r * (1 - 0.5523f) * (1 - s)
        }
        val (tl, tlc) = reach(cornerRadiusTL, smoothnessAsPercentTL)
        val (tr, trc) = reach(cornerRadiusTR, smoothnessAsPercentTR)
        val (br, brc) = reach(cornerRadiusBR, smoothnessAsPercentBR)
        val (bl, blc) = reach(cornerRadiusBL, smoothnessAsPercentBL)
        val w = size.width
        val h = size.height
        val path = Path().apply {
            moveTo(tl, 0f)
            lineTo(w - tr, 0f)
            cubicTo(w - trc, 0f, w, trc, w, tr)
            lineTo(w, h - br)
            cubicTo(w, h - brc, w - brc, h, w - br, h)
            lineTo(bl, h)
            cubicTo(blc, h, 0f, h - blc, 0f, h - bl)
            lineTo(0f, tl)
            cubicTo(0f, tlc, tlc, 0f, tl, 0f)
            close()
        }
        return Outline.Generic(path)
    }
}
