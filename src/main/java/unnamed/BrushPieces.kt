/** What the shader brush stands on: Compose's ShaderBrush for Compose's drawing, a framework Paint with its shader, the holder of a brush's shader and its local matrix, and the packed size and colour helpers. */
package unnamed

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt

/** Compose's ShaderBrush whose shader the Java subclass makes for a packed size; Compose's drawing applies it through the real brush. */
abstract class PaintBrush : androidx.compose.ui.graphics.ShaderBrush() {
    abstract fun createShader(size: Long): Shader?

    abstract fun applyTo(alpha: Float, size: Long, scope: PaintWrapper)

    override fun createShader(size: Size): Shader = createShader(size.packedValue)!!
}

/** A framework Paint and the shader last set on it. */
class PaintWrapper(@JvmField val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)) {
    @JvmField
    var shader: Shader? = null

    /** The paint's colour as a packed Compose Color. */
    fun getColor(): Long = Color(paint.color).value.toLong()

    fun setColor(color: Long) {
        paint.color = Color(color.toULong()).toArgb()
    }

    fun setShader(shader: Shader?) {
        this.shader = shader
        paint.shader = shader
    }

    fun setAlpha(alpha: Float) {
        paint.alpha = (alpha * 255f).roundToInt()
    }
}

/** A brush's shader and the local matrix that its transform gives. The constructor's arguments are those of the first commit's call and change nothing. */
class ShaderHolder(defaults: Int, unused: Boolean) {
    @JvmField
    var shader: Shader? = null

    @JvmField
    var matrix: Matrix? = null

    /** Sets the local matrix from a Compose 4x4 matrix's values. */
    fun setMatrixValues(values: FloatArray) {
        matrix = (matrix ?: Matrix()).apply { setFrom(androidx.compose.ui.graphics.Matrix(values)) }
    }
}

object SizeUtil {
    @JvmStatic
    fun sizeEquals(first: Long, second: Long) = first == second

    @JvmStatic
    fun isUnspecified(size: Long) = size == Size.Unspecified.packedValue
}

object ColorUtil {
    /** Black, the colour a shader paints through. */
    @JvmField
    val DEFAULT_COLOR: Long = Color.Black.value.toLong()

    @JvmStatic
    fun colorEquals(first: Long, second: Long) = first == second
}
