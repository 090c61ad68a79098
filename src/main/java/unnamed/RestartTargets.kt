/** The plain composables that restart lambdas re-run and the small types they take, which the first commit lacks. */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.music.innertube.models.AlbumItem

/** The distance that an offset lambda adds to its state's value. */
fun interface LayoutOffset {
    fun offset(): Float
}

object IntOffsets {
    /** The boxed IntOffset of a packed value (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun box(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}

object DialogDefaults {
    /** What a dialog shows before anything is shown in it: nothing. */
    @JvmField
    val defaultDialog: @Composable () -> Unit = {}
}

object CreatePlaylistSharedArgumentData {
    /** The album's title and artists; a tap runs the callback. */
    @JvmStatic
    @Composable
    fun showAlbumItem(item: AlbumItem, scope: PlaylistActions, callback: () -> Unit) {
        ListItem(
            headlineContent = { Text(item.title) },
            modifier = Modifier.clickable(onClick = callback),
            supportingContent = { Text(item.artists.orEmpty().joinToString { it.name }) },
        )
    }
}

object ItemListComposables {
    /** The title, the items (a tap picks one) and a button that ends the list. */
    @JvmStatic
    @Composable
    fun renderItems(items: List<*>, title: String, onItemClick: (Any?) -> Unit, onDone: () -> Unit) {
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium)
            items.forEach { item -> Text(item.toString(), Modifier.clickable { onItemClick(item) }) }
            TextButton(onClick = onDone) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

object ItemListContent {
    /** The items, then two buttons named by the first two labels. */
    @JvmStatic
    @Composable
    fun render(items: ArrayList<*>, first: () -> Unit, second: () -> Unit, labels: List<*> = emptyList<Any>()) {
        Column {
            items.forEach { Text(it.toString()) }
            Row {
                TextButton(onClick = first) { Text(labels.getOrNull(0)?.toString().orEmpty()) }
                TextButton(onClick = second) { Text(labels.getOrNull(1)?.toString().orEmpty()) }
            }
        }
    }
}

/** The text in its font family, wrapped or cut off (with an ellipsis if asked) at maxLines: what TextContentRenderer.render shows. */
@Composable
fun StyledText(text: String, fontFamily: FontFamily, softWrap: Boolean, overflowEllipsis: Boolean, maxLines: Int) {
    Text(text, fontFamily = fontFamily, softWrap = softWrap, maxLines = maxLines,
        overflow = if (overflowEllipsis) TextOverflow.Ellipsis else TextOverflow.Clip)
}

object kh6 {
    /** A surface of the shape and elevation, in the container colour when selected. */
    @JvmStatic
    @Composable
    fun renderLayout(modifier: Modifier, enabled: Boolean, shape: Shape, selected: Boolean, duration: Long, elevation: Float, animationSpec: PlayerStream) {
        val colors = MaterialTheme.colorScheme
        Surface(modifier, shape, if (selected) colors.secondaryContainer else colors.surface, tonalElevation = elevation.dp) {}
    }
}

/** A tag, as plain text. */
@Composable
fun TagText(tag: String) = Text(tag)

object ItemRows {
    /** A row of the title and subtitle, between the leading content and the trailing content, in the shape and colours given. */
    @JvmStatic
    @Composable
    fun itemRow(
        modifier: Modifier = Modifier, title: String, subtitle: String?, content: (@Composable RowScope.() -> Unit)? = null,
        shape: Shape = RectangleShape, trailingContent: (@Composable RowScope.() -> Unit)? = null, enabled: Boolean? = null,
        selected: Boolean = false, colors: ListItemColors = ListItemDefaults.colors(), expanded: Boolean = false,
        duration: Long = 0, elevation: Float = 0f,
    ) {
        ListItem(
            headlineContent = { Text(title) },
            modifier = modifier.clip(shape),
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = content?.let { { Row { it() } } },
            trailingContent = trailingContent?.let { { Row { it() } } },
            colors = colors,
            tonalElevation = elevation.dp,
        )
    }
}
