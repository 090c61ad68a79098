/** The colour, background and icon calls of DeleteIconLambda's swipe background, whose Compose members take value classes that Java cannot name. */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

fun transparentColor(): Long = Color.Transparent.value.toLong()

/** The background a swiped item shows behind it. */
@Composable
fun swipeBackgroundColor(): Long = MaterialTheme.colorScheme.errorContainer.value.toLong()

@Composable
fun animateColor(color: Long): State<Color> = animateColorAsState(Color(color.toULong()), label = "")

fun background(modifier: Modifier, color: State<Color>): Modifier = modifier.background(color.value)

fun paddingEnd(modifier: Modifier, end: Float): Modifier = modifier.padding(end = end.dp)

@Composable
fun DeleteIcon(painter: Painter, description: String, modifier: Modifier) = Icon(painter, description, modifier, MaterialTheme.colorScheme.onErrorContainer)

/** [content] shown with [color] as its content colour. */
@Composable
fun ProvideContentColor(color: Long, content: @Composable () -> Unit) = CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), content)
