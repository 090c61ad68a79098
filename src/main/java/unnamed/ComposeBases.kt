/** Kotlin interfaces that implement Compose members whose JVM names carry a value class, forwarding to the Java files' packed-long methods. */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A ContentScale whose factor the Java subclass gives as packed sizes and a packed factor. */
interface Scale : ContentScale {
    fun computeScaleFactor(srcSize: Long, dstSize: Long): Long

    override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor {
        val packed = computeScaleFactor(srcSize.packedValue, dstSize.packedValue)
        return ScaleFactor(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}

/** A Density whose sp conversions the Java subclass gives on packed text units. */
interface ScreenDensity : Density {
    /** Sp to dp. */
    fun toPx(textUnit: Long): Float

    /** Dp to a packed sp unit. */
    fun toSp(pxToSpMultiplier: Float): Long

    override fun TextUnit.toDp(): Dp = Dp(toPx(TextUnitBuilder.of(value, if (isSp) 0x100000000L else if (isEm) 0x200000000L else 0L)))

    override fun Dp.toSp(): TextUnit = Float.fromBits(toSp(value).toInt()).sp
}
