@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

/** PaintingDrawScope's parts: the draw members it gives, its draw parameters and context, the canvas it draws on, its cached paints, and packed colour, stroke and brush helpers. */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** The draw members PaintingDrawScope gives, on packed colours, offsets, sizes and corner radii, blend modes and caps as their packed ints. */
interface PackedDrawScope : Density {
    val drawContext: DrawContext

    val layoutDirection: LayoutDirection

    /** The packed size of the drawing area. */
    fun getSize(): Long = drawContext.size.packedValue

    fun drawCircle(color: Long, radius: Float, center: Long, style: DrawStyle)

    fun drawCircle(brush: ShaderBrush, radius: Float, center: Long)

    fun drawRect(brush: Brush?, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, blendMode: Int)

    fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, blendMode: Int)

    fun drawRoundRect(brush: Brush?, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle)

    fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle, alpha: Float)

    fun drawPath(path: Path, brush: Brush?, alpha: Float, style: DrawStyle, blendMode: Int)

    fun drawPath(path: Path, color: Long, alpha: Float, style: DrawStyle)

    fun drawPoints(points: List<*>, color: Long)

    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: Stroke)

    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?)

    fun drawImage(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int)
}

/** The scope's density, layout direction, canvas and packed size. */
class DrawParams {
    @JvmField var density: Density = DrawDefaults.DEFAULT_DENSITY
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var canvas: DrawCanvas = EmptyCanvas.INSTANCE
    @JvmField var size: Long = 0L
}

object DrawDefaults {
    @JvmField val DEFAULT_DENSITY: Density = Density(1f)
}

/** The canvas a scope has before it is given one: Compose's, which refuses every draw. */
class EmptyCanvas private constructor() {
    companion object {
        @JvmField val INSTANCE = DrawCanvas(androidx.compose.ui.graphics.drawscope.EmptyCanvas)
    }
}

/** The fill style. */
class FillStyle private constructor() {
    companion object {
        @JvmField val INSTANCE: DrawStyle = Fill
    }
}

/** The scope's DrawContext: its canvas, size, density and layout direction live in the scope's draw parameters. */
class ScopeDrawContext(private val scope: PaintingDrawScope) : DrawContext {
    override var canvas: Canvas
        get() = scope.drawParams.canvas.canvas
        set(value) { scope.drawParams.canvas = DrawCanvas(value) }

    override var size: Size
        get() = Size(scope.drawParams.size)
        set(value) { scope.drawParams.size = value.packedValue }

    override var density: Density
        get() = scope.drawParams.density
        set(value) { scope.drawParams.density = value }

    override var layoutDirection: LayoutDirection
        get() = scope.drawParams.layoutDirection
        set(value) { scope.drawParams.layoutDirection = value }

    /** Compose's own transform of a DrawContext (rotating, scaling, clipping and translating its canvas). */
    override val transform: DrawTransform = Class.forName("androidx.compose.ui.graphics.drawscope.CanvasDrawScopeKt")
        .getMethod("access\$asDrawTransform", DrawContext::class.java).invoke(null, this) as DrawTransform
}

/**
 * A Compose Canvas taking packed offsets and sizes and the scope's paints. The scope's calls leave out arguments that every
 * caller passed alike: the image's top left (the origin), the arc's useCenter (false: arcs are stroked open), the points'
 * mode (separate points) and the destination offset of an image rect (the origin).
 */
class DrawCanvas(@JvmField val canvas: Canvas) {
    fun drawCircle(radius: Float, center: Long, paint: AndroidPaint) = canvas.drawCircle(Offset(center), radius, paint.paint)

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: AndroidPaint) = canvas.drawRect(left, top, right, bottom, paint.paint)

    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: AndroidPaint) =
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.paint)

    fun drawPath(path: Path, paint: AndroidPaint) = canvas.drawPath(path, paint.paint)

    fun drawPoints(points: List<*>, paint: AndroidPaint) = canvas.drawPoints(PointMode.Points, points as List<Offset>, paint.paint)

    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: AndroidPaint) =
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.paint)

    fun drawLine(start: Long, end: Long, paint: AndroidPaint) = canvas.drawLine(Offset(start), Offset(end), paint.paint)

    fun drawImage(image: ImageBitmap, paint: AndroidPaint) = canvas.drawImage(image, Offset.Zero, paint.paint)

    fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, paint: AndroidPaint) =
        canvas.drawImageRect(image, IntOffset(srcOffset), IntSize(srcSize), IntOffset.Zero, IntSize(dstSize), paint.paint)
}

/** A Compose paint and the state the scope reads back: its framework paint, shader, colour filter, blend mode and path effect. */
class AndroidPaint {
    @JvmField val paint: Paint = Paint()
    @JvmField val internalPaint: android.graphics.Paint = paint.asFrameworkPaint()
    @JvmField var shader: Shader? = null
    @JvmField var colorFilter: ColorFilter? = null
    @JvmField var blendMode: Int = 3
    @JvmField var pathEffect: PathEffect? = null

    fun getColor(): Long = paint.color.value.toLong()

    fun setColor(color: Long) { paint.color = Color(color.toULong()) }

    fun setAlpha(alpha: Float) { paint.alpha = alpha }

    fun setShader(shader: Shader?) {
        this.shader = shader
        paint.shader = shader
    }

    fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
        paint.colorFilter = colorFilter
    }

    fun setBlendMode(blendMode: Int) {
        this.blendMode = blendMode
        paint.blendMode = BlendMode(blendMode)
    }

    fun setFilterQuality(filterQuality: Int) { paint.filterQuality = FilterQuality(filterQuality) }

    fun setStyle(style: Int) { paint.style = PaintingStyle(style) }

    fun setStrokeWidth(width: Float) { paint.strokeWidth = width }

    fun getStrokeCap(): Int = paint.strokeCap.value

    fun setStrokeCap(cap: Int) { paint.strokeCap = StrokeCap(cap) }

    fun getStrokeJoin(): Int = paint.strokeJoin.value

    fun setStrokeJoin(join: Int) { paint.strokeJoin = StrokeJoin(join) }

    fun setPathEffect(pathEffect: PathEffect?) {
        this.pathEffect = pathEffect
        paint.pathEffect = pathEffect
    }
}

object PaintFactory {
    @JvmStatic fun createPaint() = AndroidPaint()
}

/** Packed colours, a stroke's cap and join as packed ints, and a brush set up on the scope's paint. */
object DrawPieces {
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    @JvmStatic fun alpha(color: Long) = Color(color.toULong()).alpha

    @JvmStatic fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic fun cap(stroke: Stroke) = stroke.cap.value

    @JvmStatic fun join(stroke: Stroke) = stroke.join.value

    /** Lets the brush set the paint up for a packed size, keeping the shader it sets where the scope reads it. */
    @JvmStatic fun applyBrush(brush: Brush, alpha: Float, size: Long, paint: AndroidPaint) {
        brush.applyTo(Size(size), paint.paint, alpha)
        paint.shader = paint.paint.shader
    }

    @JvmStatic fun noWhenBranchMatched(): Unit = throw NoWhenBranchMatchedException()
}
