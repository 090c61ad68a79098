// The app's own Surface (ComposableLambda2's default branch calls it): material3's Surface, where a null argument
// takes material3's default.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("Surface")
fun Surface(
    modifier: Modifier?,
    content: @Composable () -> Unit,
    color: Color?,
    tonalElevation: Dp,
    contentColor: Color?,
    border: BorderStroke?,
    shape: Shape,
    shadowElevation: Dp?,
) {
    val surfaceColor = color ?: MaterialTheme.colorScheme.surface
    Surface(
        modifier ?: Modifier,
        shape,
        surfaceColor,
        contentColor ?: contentColorFor(surfaceColor),
        tonalElevation,
        shadowElevation ?: 0.dp,
        border,
        content,
    )
}
