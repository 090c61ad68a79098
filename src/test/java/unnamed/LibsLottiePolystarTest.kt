package unnamed

import com.music.vivi.Screen
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.model.content.PolystarShape
import com.airbnb.lottie.model.content.ShapeTrimPath
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.parser.LayerParser
import com.airbnb.lottie.value.Keyframe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibsLottiePolystarTest {
    private val composition = LottieCompositionFactory.fromJsonStringSync(
        """{"v":"5.7.0","fr":30,"ip":0,"op":10,"w":100,"h":100,"layers":[]}""", "polystar-test").value!!

    private fun still(value: Float) = AnimatableFloatValue(listOf(Keyframe(value)))

    private fun shape(type: PolystarShape.Type, points: Float, outer: AnimatableFloatValue, hidden: Boolean = false) =
        PolystarShapeData(PolystarShape("shape", type, still(points), AnimatablePointValue(listOf(Keyframe(PointF(50f, 50f)))),
            still(0f), still(5f), outer, still(0f), still(0f), hidden, false))

    private fun bounds(path: PolyStarPath) = RectF().also { path.createPath().computeBounds(it, true) }

    @Test
    fun polygonPathFollowsItsAnimatedRadiusAndIsCachedBetweenChanges() {
        val layer = AnimatedLayer()
        val growing = AnimatableFloatValue(listOf(Keyframe(composition, 10f, 20f, LinearInterpolator(), 0f, 10f)))
        val polygon = PolyStarPath(CompositionDrawable(), layer, shape(PolystarShape.Type.POLYGON, 4f, growing))
        assertEquals(RectF(40f, 40f, 60f, 60f), bounds(polygon))
        assertSame(polygon.createPath(), polygon.path)
        assertTrue(polygon.dirty)
        // Moving the layer changes the radius; the listener clears the cache and the path grows.
        layer.setProgress(1f)
        assertEquals(false, polygon.dirty)
        val grown = bounds(polygon)
        assertEquals(30f, grown.left, 0.05f)
        assertEquals(70f, grown.bottom, 0.05f)
    }

    @Test
    fun starReachesItsOuterRadiusAndHiddenShapesAreEmpty() {
        val star = PolyStarPath(CompositionDrawable(), AnimatedLayer(), shape(PolystarShape.Type.STAR, 5f, still(10f)))
        val box = bounds(star)
        // The first point is straight up at the outer radius; the inner points stay inside it.
        assertEquals(40f, box.top, 1e-3f)
        assertTrue(box.bottom < 60f && box.left > 40f - 1e-3f && box.right < 60f + 1e-3f)
        val hidden = PolyStarPath(CompositionDrawable(), AnimatedLayer(), shape(PolystarShape.Type.STAR, 5f, still(10f), hidden = true))
        assertTrue(hidden.createPath().isEmpty)
    }

    @Test
    fun onlySimultaneousTrimPathsBeforeTheShapeTrimIt() {
        val drawable = CompositionDrawable()
        val root = CompositionLayer(drawable, LayerParser.parse(composition), composition.layers, composition)
        fun trim(type: ShapeTrimPath.Type) = PathTrim(root, ShapeTrimPath("trim", type, still(0f), still(50f), still(0f), false))
        val simultaneous = trim(ShapeTrimPath.Type.SIMULTANEOUSLY)
        val individual = trim(ShapeTrimPath.Type.INDIVIDUALLY)
        val polygon = PolyStarPath(drawable, AnimatedLayer(), shape(PolystarShape.Type.POLYGON, 4f, still(10f)))
        polygon.setContents(listOf(simultaneous, individual), emptyList<Any>())
        assertEquals(listOf(simultaneous), polygon.pathBuilder.entries)
        // Half of the square's outline, from its top corner round its right side to the bottom.
        val box = bounds(polygon)
        assertEquals(50f, box.left, 0.1f)
        assertEquals(60f, box.right, 0.1f)
    }
}
