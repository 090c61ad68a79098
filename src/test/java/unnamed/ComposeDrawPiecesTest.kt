package unnamed

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.text.TextPaint
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The shader span, anchored animation, text menu action and color and shape sets. */
@RunWith(RobolectricTestRunner::class)
class ComposeDrawPiecesTest {
    /** Frames 16 ms apart, as a display would give them. */
    private val frames = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            time += 16_000_000L
            return onFrame(time)
        }
    }

    @Test
    fun theShaderSpanPaintsWithItsBrushOnceItKnowsItsSize() {
        val span = ShaderSpan(Brush.horizontalGradient(listOf(Color.Red, Color.Blue)) as ShaderBrush, 0.5f)
        val paint = TextPaint()
        span.updateDrawState(paint)
        assertNull(paint.shader)
        assertEquals(128, paint.alpha)
        span.`colorState$delegate`.value = Size(100f, 20f)
        span.updateDrawState(paint)
        assertNotNull(paint.shader)
    }

    @Test
    fun anchoredAnimationRunsToTheTargetsAnchorOrStaysForAnUnknownTarget() = runBlocking(frames) {
        val anchors = DraggableAnchors { "closed" at 0f; "open" at 100f }
        val state = AnchoredDraggableState("closed", anchors)
        @Suppress("UNCHECKED_CAST") val any = { a: DraggableAnchors<String> -> a as DraggableAnchors<Any?> }
        state.anchoredDrag("missing") { a, target -> FloatAnimator(this, any(a), target, state, tween(100)) }
        assertEquals(0f, state.offset)
        state.anchoredDrag("open") { a, target -> FloatAnimator(this, any(a), target, state, tween(100)) }
        assertEquals(100f, state.offset)
        assertEquals("open", state.currentValue)
    }

    @Test
    fun aTextMenuActionSendsItsIntent() {
        val app = RuntimeEnvironment.getApplication()
        val intent = PendingIntent.getBroadcast(app, 0, Intent("share.song"), PendingIntent.FLAG_IMMUTABLE)
        val action = RemoteAction(Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), "Share", "Share", intent)
        MenuActionClickListener(action).onMenuItemClick(RoboMenuItem())
        assertEquals("share.song", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun colorSetsFillUnspecifiedColorsAndShapeTriplesCompareAllThree() {
        val red = Color.Red.value.toLong()
        val blue = Color.Blue.value.toLong()
        val unspecified = Color.Unspecified.value.toLong()
        val set = FourColorSet(red, red, red, red)
        assertEquals(FourColorSet(blue, red, red, red), set.copy(blue, unspecified, unspecified, unspecified))
        assertNotEquals(FourColorSet(red, blue, red, red), FourColorSet(blue, red, red, red))
        val pill = androidx.compose.foundation.shape.CircleShape
        val square = androidx.compose.ui.graphics.RectangleShape
        assertEquals(TripleKey(pill, square, pill), TripleKey(pill, square, pill))
        assertNotEquals(TripleKey(pill, square, pill), TripleKey(pill, square, square))
    }
}
