package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.dp
import com.music.vivi.ComposeHost
import com.music.vivi.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** material3's text field underline node (PlayerViewModel) on a Box: focus widens the line to 2 dp in the primary colour. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IndicatorLineTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val host = ComposeHost(activity)
    private var node: PlayerViewModel? = null

    private inner class Line(val source: MutableInteractionSource, val enabled: Boolean = true) : ModifierNodeElement<PlayerViewModel>() {
        override fun create() = PlayerViewModel(enabled, false, source, null, null).also { node = it }
        override fun update(node: PlayerViewModel) {}
        override fun equals(other: Any?) = other is Line && other.source === source
        override fun hashCode() = source.hashCode()
    }

    private var time = System.nanoTime()

    private fun frames() = repeat(40) { time += 50_000_000L; host.clock.sendFrame(time); Screen.settle() }

    private fun bottomPixel(): Int {
        val bitmap = Bitmap.createBitmap(host.view.width, host.view.height, Bitmap.Config.ARGB_8888)
        host.view.draw(Canvas(bitmap))
        return bitmap.getPixel(bitmap.width / 2, bitmap.height - 1)
    }

    @Test
    fun focusWidensAndRecoloursTheUnderlineAndUnfocusRestoresIt() {
        val source = MutableInteractionSource()
        host.show { Box(Modifier.size(40.dp).background(Color.White).then(Line(source))) }
        val colors = lightColorScheme()
        assertEquals(1.dp, node!!.stateHolder.value)
        assertEquals(colors.onSurfaceVariant, node!!.cachedState!!.value)
        assertEquals(colors.onSurfaceVariant.toArgb(), bottomPixel())

        val focus = FocusInteraction.Focus()
        source.tryEmit(focus)
        frames()
        assertEquals(2.dp, node!!.stateHolder.value)
        assertEquals(colors.primary, node!!.cachedState!!.value)
        assertEquals(colors.primary.toArgb(), bottomPixel())

        source.tryEmit(FocusInteraction.Unfocus(focus))
        frames()
        assertEquals(1.dp, node!!.stateHolder.value)
        assertEquals(colors.onSurfaceVariant, node!!.cachedState!!.value)
    }

    @Test
    fun aDisabledUnderlineStaysThinAndInTheDisabledColourWhenFocused() {
        val source = MutableInteractionSource()
        host.show { Box(Modifier.size(40.dp).then(Line(source, enabled = false))) }
        source.tryEmit(FocusInteraction.Focus())
        frames()
        assertEquals(1.dp, node!!.stateHolder.value)
        assertEquals(lightColorScheme().onSurface.copy(alpha = 0.38f), node!!.cachedState!!.value)
    }
}
