/**
 * The library playlist page's content as the first commit's PlaylistSongsContent (its LazyColumn) and PlaylistSheetContent
 * kind 0 (its top bar) put it together: the playlist's header (PlaylistHeaderContent), the songs' header
 * (SongsHeaderContent), a row a song (SongItemsContent), the empty placeholder and the footer (PlaceholderContent); the
 * top bar's "n selected" and its search field (InputField) with what the field is made of (Texts, Resources, Theme,
 * InputOptions, InputActions, Shapes, ColorValues, FieldColorDefaults, the modifiers, LeadingContent, CapturingLambda).
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.vivi.music.desktop.R
import kotlinx.coroutines.launch

/** A state of the page (a Compose state) as the content's files hold it; the page's own states are set through it. */
interface IndexState : State<Any?>

@Suppress("UNCHECKED_CAST")
class StateHolder(private val state: State<*>) : IndexState, MutableState<Any?> {
    override var value: Any?
        get() = state.value
        set(value) { (state as MutableState<Any?>).value = value }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }

    /** Keeps the latest setter in the state (DispatchTask kind 14). */
    fun apply(update: StateUpdate) {
        value = update
    }

    /** Two holders of one state are equal (the home content remembers by them). */
    override fun equals(other: Any?) = other is StateHolder && other.state === state
    override fun hashCode() = System.identityHashCode(state)
}

/** Sets its state to the value it is given (the search field's query). */
class StateUpdate(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

object StateChecks {
    @JvmStatic
    fun isTrue(state: State<*>): Boolean = state.value == true
}

/** The soft keyboard that the search field's Search key hides (SwitchedLambda kind 19). */
fun interface SelectionModel : d62

/** The key of a song row in the lazy list (kind 16): its place in the playlist, the map row's id (ListenTogetherMapper's kind 16). */
class ItemKeyFactory(val kind: Int, val unused: Byte) : (Any?) -> Any, (Int, Any?) -> Any {
    override fun invoke(item: Any?): Any = ListenTogetherMapper(16).invoke(item)!!

    /** The key of a song row of a list of songs (kinds 10 to 12, UiStateAction's lists): the song's id. */
    override fun invoke(index: Int, item: Any?): Any = (item as Song).song.id
}

/** The content type of the songs' rows. */
class SongContentTypeFactory(val songs: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "song"
}

/** The placeholder of a playlist with no songs, and the space below the last row. */
object PlaceholderContent {
    @JvmField
    val EMPTY: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.playlist_empty), Modifier.padding(16.dp)) }

    @JvmField
    val FOOTER: @Composable LazyItemScope.() -> Unit = QueueBottomSpacer
}

/** What the playlist's header does: play its songs, shuffle them, upload the playlist (while it is not on the account), take its cover away, delete it, share it. */
class HeaderCallbacks(
    val play: (() -> Unit)?,
    val shuffle: (() -> Unit)?,
    val sync: (() -> Unit)?,
    val syncEnabled: Boolean,
    val syncProgress: String?,
    val removeCover: () -> Unit,
    val delete: () -> Unit,
    val syncFromAccount: (() -> Unit)?,
    val rename: (String) -> Unit,
    val changeCover: @Composable () -> Unit,
    /** Like (bookmark) the playlist, or take the like back (ActionTask kind 19); liked: it is bookmarked. */
    val like: (() -> Unit)? = null,
    val liked: Boolean = false,
    /** Shares the playlist: its link, or its songs' lines (DeferredAction 0). */
    val share: (() -> Unit)? = null,
)

/** The playlist's header: its name, its count of songs, and what HeaderCallbacks does; the cover's button shows while the playlist (headerImage) has one. */
class PlaylistHeaderContent(
    val name: String,
    val songCount: Int,
    val menu: MenuActions?,
    val items: StateHolder,
    val callbacks: HeaderCallbacks,
    val headerImage: StateHolder,
    val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Column {
            Text(name, style = MaterialTheme.typography.headlineSmall)
            Text(pluralStringResource(R.plurals.n_song, songCount, songCount))
            callbacks.syncProgress?.let { Text(it) }
            FlowRow {
                callbacks.play?.let { TextButton(it) { Text(stringResource(R.string.play)) } }
                callbacks.shuffle?.let { TextButton(it) { Text(stringResource(R.string.shuffle)) } }
                callbacks.sync?.let { TextButton(it, enabled = callbacks.syncEnabled) { Text(stringResource(R.string.sync_to_account)) } }
                callbacks.changeCover()
                if ((headerImage.value as com.music.vivi.db.entities.PlaylistEntity?)?.thumbnailUrl != null) {
                    TextButton(callbacks.removeCover) { Text(stringResource(R.string.remove_cover)) }
                }
                callbacks.like?.let { FilterChip(callbacks.liked, it, { Text(stringResource(R.string.like)) }) }
                callbacks.share?.let { TextButton(it) { Text(stringResource(R.string.share)) } }
                TextButton(callbacks.delete) { Text(stringResource(R.string.delete_playlist)) }
                callbacks.syncFromAccount?.let { TextButton(it) { Text(stringResource(R.string.sync_from_account)) } }
            }
            // Rename opens the name's field; Save stores the new name.
            var renamed by remember(name) { mutableStateOf<String?>(null) }
            renamed?.let { value ->
                OutlinedTextField(value, { renamed = it }, label = { Text(stringResource(R.string.playlist_name)) }, singleLine = true)
                TextButton({ callbacks.rename(value); renamed = null }, enabled = value.isNotBlank() && value != name) { Text(stringResource(R.string.save)) }
            } ?: TextButton({ renamed = name }) { Text(stringResource(R.string.rename)) }
        }
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** How many songs the list shows (all, or those the search finds). */
class SongRowState(val count: Int)

/** The songs' header: how many songs show and, while the search is closed, Search (open: SwitchedLambda kind 2 on the page's search state). */
class SongsHeaderContent(
    val state: SongRowState,
    val searching: Boolean,
    val onSearch: UnaryFunction?,
    val open: SwitchedLambda,
    val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Row {
            Text(pluralStringResource(R.plurals.n_song, state.count, state.count), Modifier.padding(16.dp))
            if (!searching) TextButton({ open.invoke(true) }) { Text(stringResource(R.string.search)) }
        }
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** A song row moves from one place in the playlist to another, by Move up or by dragging the row ([drag]). */
fun interface SongHandlers {
    fun move(from: Int, to: Int)

    fun drag(entry: Any?): Modifier = Modifier
}

/**
 * A song of the playlist: its title and artists, Move up (but for the first of the playlist), and the checkbox that
 * picks it (DispatchingLambda kind 20 on the page's selection of map ids).
 */
class SongItemsContent(
    val songs: List<*>,
    val allSongs: List<*>,
    val shown: List<*>,
    val songsState: StateHolder,
    val handlers: SongHandlers,
    val selectionMode: IndexState,
    val player: PlayerHolder?,
    val playlistName: String,
    val items: StateHolder,
    val selection: IndexState,
    val menu: MenuActions?,
    val actions: PlaylistActions?,
    val kind: Int,
) : (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> SongRow(index) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun SongRow(index: Int) {
        val entry = songs[index] as PlaylistSongEntry
        val picked = selection.value as MutableList<Int>
        // Its place in the whole playlist (the search shows some songs only).
        val place = allSongs.indexOf(entry)
        key(entry.map.id) {
            val selected = remember { derivedStateOf { entry.map.id in picked } }
            ListItem(
                modifier = handlers.drag(entry),
                leadingContent = if (place > 0) {{ TextButton({ handlers.move(place, place - 1) }) { Text(stringResource(R.string.move_up)) } }} else null,
                trailingContent = { Box { CheckboxContent(t27 { DispatchingLambda(picked, entry, 20).invoke(it) }, selected, 1).invoke(this, currentComposer, 0) } },
                headlineContent = { Text(entry.song.song.title) },
                supportingContent = { Text(entry.song.artists.joinToString { it.name }) },
            )
        }
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}

/** The search field's leading icon: back, which closes the search, empties the query and shows the list from its top. */
class LeadingContent(val expanded: MutableState<Any?>, val query: MutableState<Any?>, val listState: LazyListState) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val scope = rememberCoroutineScope()
        IconButton({
            expanded.value = false
            query.value = TextFieldValue()
            scope.launch { listState.scrollToItem(0) }
        }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.close_search)) }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}

/** The search field's trailing icon (kind 20): while the query holds text, Clear empties it. */
class CapturingLambda(val kind: Int, val query: MutableState<Any?>, val menu: MutableState<Any?>?, val handler: ActionHandler?) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        if ((query.value as TextFieldValue).text.isNotEmpty()) {
            IconButton({ query.value = TextFieldValue() }) { Icon(Icons.Filled.Close, stringResource(R.string.clear_search)) }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}

/** The search field's placeholder. */
object FieldOptions {
    @JvmField
    val DEFAULT_LINES: @Composable () -> Unit = { Text(stringResource(R.string.search)) }
}

/** The app theme's values that the top bar reads: the body text style and the colour of text on the surface. */
class Theme(@JvmField val typography: Typography, @JvmField val colors: Colors) {
    class Typography(@JvmField val bodyText: TextStyle)
    class Colors(@JvmField val onSurface: Long)
}

/** The theme's key that the search field's colours are read from (ThemeLocals.theme). */
val themeKey = staticCompositionLocalOf<Theme> { error("no theme") }

/** The theme's values, from MaterialTheme. */
@Composable
fun currentTheme(): Theme = Theme(Theme.Typography(MaterialTheme.typography.bodyLarge), Theme.Colors(MaterialTheme.colorScheme.onSurface.value.toLong()))

/** The keyboard's options of the search field (ImeAction 3: Search). */
class InputOptions(val capitalization: Int, val imeAction: Int, val mask: Int) {
    val options = KeyboardOptions(imeAction = if (imeAction == 3) ImeAction.Search else ImeAction.Default)
}

/** The keyboard's actions of the search field: its Search key. */
class InputActions(val onDone: ((Any?) -> Any?)?, val onSearch: ((Any?) -> Any?)?, val onGo: ((Any?) -> Any?)?, val mask: Int) {
    val actions = KeyboardActions(onSearch = { onSearch?.invoke(this) })
}

object Shapes {
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object ColorValues {
    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    /** The colour with another alpha. */
    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long = ColorOps.copy(color, alpha, red, green, blue, mask)
}

object Sizes {
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** The width in pixels of a layer's node (0 before it is placed). */
    @JvmStatic
    fun of(source: androidx.compose.ui.layout.LayoutCoordinates?): Int = source?.size?.width ?: 0
}

object Padding {
    @JvmStatic
    fun pad(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** The search field takes the focus from its requester (the page asks for it when the search opens). */
object ModifierExt {
    @JvmStatic
    fun limitWidth(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}

object Texts {
    /** A text in the theme's style (the first commit passes the others as defaults). */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        val content: @Composable () -> Unit = { Text(text, modifier ?: Modifier) }
        (content as ComposableLambda).invoke(composer, 0)
    }
}

object Resources {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun pluralString(id: Int, count: Int, args: Array<Any?>, composer: Composer): String = composer.consume(LocalContext).resources.getQuantityString(id, count, *args)
}

object FieldColorDefaults {
    /**
     * The text field's colours: of those the first commit gives (its default mask), the containers (focused, unfocused)
     * and the indicators (focused, unfocused, disabled); the others are the theme's.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun colors(
        c0: Long, c1: Long, c2: Long, focusedContainer: Long, unfocusedContainer: Long, c5: Long, c6: Long, selectionColors: Any?,
        focusedIndicator: Long, unfocusedIndicator: Long, disabledIndicator: Long,
        c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long,
        c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long,
        composer: Composer, defaults: Int, defaults1: Int,
    ): TextFieldColors {
        val colors: @Composable () -> TextFieldColors = {
            TextFieldDefaults.colors(
                focusedContainerColor = Color(focusedContainer.toULong()),
                unfocusedContainerColor = Color(unfocusedContainer.toULong()),
                focusedIndicatorColor = Color(focusedIndicator.toULong()),
                unfocusedIndicatorColor = Color(unfocusedIndicator.toULong()),
                disabledIndicatorColor = Color(disabledIndicator.toULong()),
            )
        }
        return (colors as (Composer, Int) -> TextFieldColors).invoke(composer, 0)
    }
}

object InputField {
    /** The search field (Material's TextField): one line, its placeholder, back and clear icons, the keyboard's Search. */
    @JvmStatic
    fun render(
        value: TextFieldValue, onValueChange: (Any?) -> Any?, modifier: Modifier, readOnly: Boolean, style: TextStyle,
        placeholder: Any?, leading: Any?, trailing: Any?, supporting: Any?, options: InputOptions, actions: InputActions,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape, colors: TextFieldColors,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            TextField(
                value, { onValueChange(it) }, modifier, readOnly = readOnly, textStyle = style,
                placeholder = placeholder as (@Composable () -> Unit)?, leadingIcon = leading as (@Composable () -> Unit)?,
                trailingIcon = trailing as (@Composable () -> Unit)?, keyboardOptions = options.options, keyboardActions = actions.actions,
                singleLine = singleLine, shape = shape, colors = colors,
            )
        }
        (content as ComposableLambda).invoke(composer, 0)
    }
}
