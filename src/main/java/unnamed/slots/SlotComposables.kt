/**
 * The composables that the restart lambdas of SwitchedLambda2, ScreenContentLambda, TransitionInvoker and
 * DeferredComposeAction call (their hosts, in this package's Java classes, open the restart group), and the small
 * types their arguments have: each does what its arguments name, on Compose and material3.
 */
package unnamed.slots

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import unnamed.ColorScheme
import unnamed.n83

/** A modifier (Compose's). */
class tl5(@JvmField val modifier: Modifier)

/** What a state view shows while its flag is set. */
class xe7(@JvmField val content: @Composable () -> Unit)

/** What a state view shows otherwise. */
class nu8(@JvmField val content: @Composable () -> Unit)

/** A row's item: its id and title. */
class nw1(@JvmField val id: Long, @JvmField val title: String)

/** The modifier a row or box is laid with. */
class Dispatcher(@JvmField val modifier: Modifier)

/** A text's alignment. */
class TextAlignment(val align: TextAlign)

/** A top bar's colours. */
class ContentSpec(@JvmField val colors: TopAppBarColors)

/** A transition's modifier. */
class TransitionConfig(@JvmField val modifier: Modifier)

/** The shape a transition's row is clipped to. */
class Frame(@JvmField val shape: Shape)

@Composable
fun FlagButton(onClick: n83, modifier: tl5, flag: Boolean) =
    IconToggleButton(flag, { onClick.invoke() }, modifier.modifier) { Icon(if (flag) Icons.Filled.Check else Icons.Filled.Close, null) }

@Composable
fun CheckRow(onClick: n83, title: String, checked: Boolean) =
    ListItem(headlineContent = { Text(title) }, leadingContent = { Checkbox(checked, null) }, modifier = Modifier.clickable { onClick.invoke() })

@Composable
fun ScopedToggle(column: ColumnScope, checked: Boolean, onClick: n83) =
    with(column) { Switch(checked, { onClick.invoke() }, Modifier.align(Alignment.End)) }

@Composable
fun StateView(flag: Boolean, shown: xe7, other: nu8) = if (flag) shown.content() else other.content()

@Composable
fun FlagText(text: String, flag: Boolean, modifier: tl5) {
    if (flag) Text(text, modifier.modifier)
}

/** The item's row at its place in the list, in the colour given, selected when it is the item of the id. */
@Composable
fun ItemRow(id: Long?, index: Int, item: nw1, modifier: tl5, color: Long) = ListItem(
    headlineContent = { Text(item.title) }, modifier = modifier.modifier, leadingContent = { Text("${index + 1}") },
    colors = ListItemDefaults.colors(containerColor = if (id == item.id) Color(color.toULong()) else Color.Unspecified),
)

@Composable
fun BrushBox(dispatcher: Dispatcher, brush: Brush, style: TextStyle, alignment: TextAlignment, scheme: ColorScheme, content: unnamed.ComposeContent) =
    ProvideTextStyle(style.copy(textAlign = alignment.align)) {
        Box(dispatcher.modifier.background(brush).then(scheme.modifier)) { content.invoke(this, currentComposer, 0) }
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SlotTopBar(title: Function2<Any?, Any?, Any?>, dispatcher: Dispatcher, navigation: Function2<Any?, Any?, Any?>, first: Function2<Any?, Any?, Any?>, second: Function2<Any?, Any?, Any?>, spec: ContentSpec) =
    TopAppBar(
        title = { title.invoke(currentComposer, 0) }, modifier = dispatcher.modifier, navigationIcon = { navigation.invoke(currentComposer, 0) },
        actions = { first.invoke(currentComposer, 0); second.invoke(currentComposer, 0) }, colors = spec.colors,
    )

@Composable
fun ActionRow(title: String, dispatcher: Dispatcher, subtitle: String, icon: Function2<Any?, Any?, Any?>, onClick: () -> Any?, onLongClick: () -> Any?) = ListItem(
    headlineContent = { Text(title) }, supportingContent = { Text(subtitle) }, leadingContent = { icon.invoke(currentComposer, 0) },
    modifier = dispatcher.modifier.combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() }),
)

/** A row (clipped to the frame's shape when clipped) on the brush, at the fraction's alpha, between its leading and trailing content; a tap runs onClick when enabled. */
@Composable
fun TransitionRow(config: TransitionConfig, frame: Frame, onClick: () -> Any?, enabled: Boolean, clipped: Boolean, leading: Function2<Any?, Any?, Any?>, trailing: Function2<Any?, Any?, Any?>, brush: Brush, fraction: Float, content: unnamed.ComposeContent) =
    Row(
        (if (clipped) config.modifier.clip(frame.shape) else config.modifier).background(brush).alpha(fraction).clickable(enabled) { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading.invoke(currentComposer, 0)
        content.invoke(this, currentComposer, 0)
        trailing.invoke(currentComposer, 0)
    }
