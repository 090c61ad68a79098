/**
 * The queue page's rows and header, as ScreenContentLambda2 puts them in its lazy lists: a window of the player's
 * queue (LocalQueueItemContent: swiped away it leaves the queue, with the page's undo; its handle drags it to
 * another place), an item of a Cast receiver's queue (RemoteQueueItemContent), and the header (HeaderItemContent:
 * the page's title, Play and Shuffle).
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Timeline
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The queue page's undo of a swiped-away row: the page's scope, its snackbar and the undo task of the last removal. */
class QueueUndo(val scope: CoroutineScope, val snackbar: SnackbarHostState, val job: MutableState<Job?>)

val LocalQueueUndo = staticCompositionLocalOf<QueueUndo?> { null }

/** The space below the queue's last row. */
val QueueBottomSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(72.dp)) }

/** A window of the player's queue; the current one is highlighted. */
class LocalQueueItemContent(
    val items: List<*>,
    val listState: LazyListState,
    val haptic: HapticFeedback,
    val windows: List<*>,
    val currentIndex: State<*>,
    val holder: PlayerHolder,
    val context: Context,
    val queue: State<*>,
    val selectedIndex: MutableState<*>,
    val menu: MenuActions,
    val actions: PlaylistActions?,
) : (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> QueueRow(index) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun QueueRow(index: Int) {
        val window = items[index] as Timeline.Window
        val undo = LocalQueueUndo.current ?: return
        val item = remember { mutableStateOf(window) }.apply { value = window }
        val hasStarted = remember { mutableStateOf(false) }
        val dismiss = rememberSwipeToDismissBoxState()
        val background = remember(dismiss) { DeleteIconLambda(1, dismiss) as @Composable RowScope.() -> Unit }
        LaunchedEffect(dismiss.currentValue, block = PlaybackSwitchCoroutine(dismiss, false, holder, undo.scope, hasStarted, item, undo.job, undo.snackbar, context, windows, null) as suspend CoroutineScope.() -> Unit)
        val pointer = remember { PointerState() }
        val delta = remember { Animatable(0f) }
        val latch = remember { Latch(pointer) }
        val scope = rememberCoroutineScope()
        val drag = remember(index) {
            PointerGestureHandler(pointer, listState, delta, holder, index, scope, Callback { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove) }, latch, EventHandler(latch::clear))
        }
        SwipeToDismissBox(dismiss, background, Modifier.graphicsLayer { translationY = delta.value; shadowElevation = if (pointer.dragging) 8f else 0f }) {
            ListItem(
                headlineContent = { Text(window.mediaItem.mediaMetadata.title?.toString().orEmpty()) },
                trailingContent = { Icon(Icons.Filled.Menu, stringResource(R.string.drag_handle), Modifier.pointerInput(index, drag)) },
                colors = if (currentIndex.value == index) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors(),
            )
        }
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}

/** An item of a Cast receiver's queue; the current one is highlighted. */
class RemoteQueueItemContent(
    val items: List<*>,
    val menu: MenuActions,
    val actions: PlaylistActions?,
    val queueActions: Any?,
    val currentIndex: State<*>,
    val holder: PlayerHolder,
    val selectedIndex: MutableState<*>,
) : (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index] as MediaQueueItem
        ListItem(
            headlineContent = { Text(item.media?.metadata?.getString(MediaMetadata.KEY_TITLE).orEmpty()) },
            colors = if (currentIndex.value == index) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors(),
        )
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}

/** The queue page's header: its title, and Play and Shuffle (the two player actions it is given). */
class HeaderItemContent(
    val isRemoteMode: Boolean,
    val holder: PlayerHolder,
    val context: Context,
    val items: ArrayList<*>?,
    val onPlay: Function0<*>,
    val onShuffle: Function0<*>,
    val state: MutableState<*>?,
    val selectedIndex: MutableState<*>?,
    val anchor: Any?,
    val scope: CoroutineScope,
    val state3: MutableState<*>?,
    val listeners: Any?,
    val offset: MutableFloatState?,
    val state4: MutableState<*>?,
) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Column {
            Text(stringResource(R.string.queue), style = MaterialTheme.typography.headlineSmall)
            Row {
                TextButton({ onPlay.invoke() }) { Text(stringResource(R.string.play)) }
                TextButton({ onShuffle.invoke() }) { Text(stringResource(R.string.shuffle)) }
            }
        }
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
