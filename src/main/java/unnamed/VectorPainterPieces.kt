/** ImagePainterNode's view of Compose painting: the Painter it is, its size state, and draw members whose JVM names carry a value class. */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.painter.Painter

/** A Painter whose Java subclass applies alpha (b) and a color filter (e), gives its packed intrinsic size (i) and draws (j). */
abstract class PainterBase : Painter() {
    abstract fun b(alpha: Float): Boolean

    abstract fun e(colorFilter: ColorFilter?): Boolean

    abstract fun i(): Long

    abstract fun j(contentScope: DrawScope)

    override fun applyAlpha(alpha: Float) = b(alpha)

    override fun applyColorFilter(colorFilter: ColorFilter?) = e(colorFilter)

    override val intrinsicSize: Size get() = Size(i())

    override fun DrawScope.onDraw() = j(this)
}

/** A vector painter's invalidation: its vector changed, so the painter's invalidate state is written and it draws again. */
class PainterInvalidation(private val node: ImagePainterNode) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (node.invalidateState as MutableState<Unit>).value = Unit
    }
}

/** Size state and draw context members on packed sizes and offsets. */
object PainterStates {
    @JvmStatic fun sizeState(packedSize: Long): MutableState<Size> = mutableStateOf(Size(packedSize))

    @JvmStatic fun packedSize(state: MutableState<*>): Long = (state.value as Size).packedValue

    @JvmStatic fun center(scope: DrawScope): Long = scope.center.packedValue

    @JvmStatic fun size(context: DrawContext): Long = context.size.packedValue

    @JvmStatic fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) = transform.scale(scaleX, scaleY, Offset(pivot))

    /** Restores the canvas saved before a transform and puts back the size read before it. */
    @JvmStatic fun restore(context: DrawContext, packedSize: Long) {
        context.canvas.restore()
        context.size = Size(packedSize)
    }
}
