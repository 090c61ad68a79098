/** A Shape whose outline the Java subclass gives on a packed size, with bridges for the value-class members Java cannot call. */
package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

interface CornerEasing : Shape {
    /** The outline for a size packed as width and height float bits. */
    fun interpolate(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        interpolate(pack(size.width, size.height), layoutDirection, density)

    /** Dp to px. */
    fun toPixels(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** A corner's radius in px for a packed size. */
    fun resolve(corner: CornerSize, size: Long, density: Density): Float = corner.toPx(unpack(size), density)

    /** A rounded outline; each corner packs its x and y radii into one long. */
    fun rounded(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): Outline =
        Outline.Rounded(RoundRect(left, top, right, bottom, radius(topLeft), radius(topRight), radius(bottomRight), radius(bottomLeft)))

    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    private fun unpack(size: Long): Size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))

    private fun radius(packed: Long): CornerRadius = CornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
