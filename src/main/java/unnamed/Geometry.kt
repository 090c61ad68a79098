/** The text composables that TextLineLambda re-runs: a line of text in its style modifier. */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The modifier that a styled text line is laid out with. */
interface StyleModifier : Modifier

object Geometry {
    @JvmStatic
    @Composable
    fun textLine(value: String, parts: List<*>, style: StyleModifier, typefaceIndex: Int = 0) {
        Text(value, style)
    }
}
