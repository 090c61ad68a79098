/**
 * The queue page: the player's queue, a row an item. A row swiped away leaves the queue (PlaybackSwitchCoroutine, as
 * the queue row's effect on its SwipeToDismissBoxState) and the snackbar below offers to undo it; DeleteIconLambda
 * draws the swipe background.
 */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.DeleteIconLambda
import unnamed.PlaybackSwitchCoroutine
import unnamed.PlayerHolder

@Composable
fun QueueScreen(holder: PlayerHolder) {
    val player = holder.player
    // The player's queue: its timeline windows, following its changes.
    val queue = remember { mutableStateOf(emptyList<Timeline.Window>()) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                queue.value = List(timeline.windowCount) { timeline.getWindow(it, Timeline.Window()) }
            }
        }
        listener.onTimelineChanged(player.currentTimeline, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED)
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // The rows shown: a copy that catches up with the queue after each change, as the undo counts on (it moves the
    // appended item from the end of the shown list, whose size is the queue's before the append).
    val windows = remember { mutableStateListOf<Timeline.Window>() }
    LaunchedEffect(queue.value) { windows.clear(); windows.addAll(queue.value) }
    val scope = rememberCoroutineScope()
    // The undo task of the last removal; a new removal replaces it.
    val undo = remember { mutableStateOf<Job?>(null) }
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    Box {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.queue), style = MaterialTheme.typography.headlineSmall)
            windows.toList().forEach { window ->
                key(window.uid) {
                    val item = remember { mutableStateOf(window) }.apply { value = window }
                    val hasStarted = remember { mutableStateOf(false) }
                    val dismiss = rememberSwipeToDismissBoxState()
                    @Suppress("UNCHECKED_CAST")
                    val background = remember(dismiss) { DeleteIconLambda(1, dismiss) as @Composable RowScope.() -> Unit }
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(dismiss.currentValue, block = PlaybackSwitchCoroutine(dismiss, false, holder, scope, hasStarted, item, undo, snackbar, context, windows, null) as suspend CoroutineScope.() -> Unit)
                    SwipeToDismissBox(dismiss, background) {
                        ListItem(headlineContent = { Text(window.mediaItem.mediaMetadata.title?.toString().orEmpty()) })
                    }
                }
            }
        }
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
    }
}
