// TextLineLambda re-runs Geometry.textLine, which shows the line's text.
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.music.vivi.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallSweepTextLineTest {
    @Test
    fun theRestartLambdaShowsTheLine() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val style = object : StyleModifier, Modifier by Modifier {}
        activity.setContent { TextLineLambda("Line one", emptyList<Any>(), style, 0, 0, 0).invoke(currentComposer, 0) }
        Screen.settle()
        assertTrue(Screen.text(activity).contains("Line one"))
    }
}
