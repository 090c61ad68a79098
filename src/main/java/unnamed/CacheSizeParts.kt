/** The material3 pieces CacheSizeSliderContent shows, in Kotlin since their Java names are mangled. */
package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle

/** The cache's use of its limit, [progress] from 0 to 1, with round ends. */
@Composable
fun UsageBar(progress: () -> Float, modifier: Modifier) = LinearProgressIndicator(progress = progress, modifier = modifier, strokeCap = StrokeCap.Round)

@Composable
fun StyledText(text: String, style: TextStyle) = Text(text, style = style)
