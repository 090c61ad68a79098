/**
 * The first commit's home content as the build has it (MusicComposables.SongPlayCount): the Compose names its card
 * calls (Clips, Sizes, Shapes, its colours and clicks), the long click that opens the song's menu (QuickPickAction)
 * and the card's content (PlayCountContent: the song and how many times it was played).
 */
package unnamed

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import com.music.innertube.models.SongItem

object Clips {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

/** A card's colours over the given container colour (packed), its content colour given or, when 0, the theme's. */
fun cardColors(container: Long, content: Long): CardColors {
    val color = Color(container.toULong())
    return CardColors(color, if (content == 0L) Color.Unspecified else Color(content.toULong()), color, Color.Unspecified)
}

/** A click and a long click on the modifier. */
fun combinedClick(modifier: Modifier, onLongClick: () -> Unit, onClick: () -> Unit): Modifier =
    modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

/** A song card's long click: the haptic feedback, then the song's menu (ItemMenuContent's song menu) in the menu host. */
class QuickPickAction(
    val haptic: HapticFeedback,
    val song: SongItem,
    val menu: MenuActions?,
    val actions: PlaylistActions,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        menu?.show(composableLambdaInstance(-318431761, true, ItemMenuContent(0, null, menu, actions, song)))
    }
}

/** The card's content: the song's title and artists, and its plays ("12 plays"). */
class PlayCountContent(
    val state: SongItemState,
    val plays: String,
    val count: State<*>,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    private val content: @Composable ColumnScope.() -> Unit = {
        Text(state.song.title, Modifier.padding(horizontal = 12.dp))
        Text(state.song.artists.joinToString { it.name }, Modifier.padding(horizontal = 12.dp))
        Text("${count.value} $plays", Modifier.padding(12.dp))
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
