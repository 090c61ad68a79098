/**
 * The queue page: the first commit's queue content (ScreenContentLambda2): its header (Play, Shuffle: CoroutineLaunchAction)
 * and its rows, a row a window of the player's queue, or an item sent to the Cast receiver while a session plays the queue.
 * A row swiped away leaves the queue (PlaybackSwitchCoroutine) and the snackbar below offers to undo it; a row's handle
 * drags it to another place (PointerGestureHandler).
 */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import unnamed.BarState
import unnamed.CoroutineLaunchAction
import unnamed.LocalMenuActions
import unnamed.LocalQueueUndo
import unnamed.MenuActions
import unnamed.PlayerHolder
import unnamed.QueueUndo
import unnamed.ScreenContentLambda2

@Composable
fun QueueScreen(holder: PlayerHolder) {
    val player = holder.player
    // The player's queue: its timeline windows, and the current one, following its changes.
    val queue = remember { mutableStateOf(emptyList<Timeline.Window>()) }
    val current = remember { mutableStateOf(player.currentMediaItemIndex) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                queue.value = List(timeline.windowCount) { timeline.getWindow(it, Timeline.Window()) }
            }

            override fun onEvents(player: Player, events: Player.Events) {
                current.value = player.currentMediaItemIndex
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
    val shown = remember { derivedStateOf { windows.toList() } }
    // While a Cast session plays the queue, the page shows the items last sent to its receiver; else the player's queue.
    val cast = remember(holder.service) { holder.service?.castQueue ?: MutableStateFlow(null) }.collectAsState()
    val bar = remember { derivedStateOf { if (cast.value != null) BarState.REMOTE else BarState.LOCAL } }
    val remote = remember { derivedStateOf { cast.value?.first.orEmpty() } }
    val castIndex = remember { derivedStateOf { cast.value?.second ?: -1 } }
    val selected = remember { mutableStateOf(-1) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The undo task of the last removal; a new removal replaces it.
    val undo = remember { mutableStateOf<Job?>(null) }
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    val (menu, actions) = LocalMenuActions.current ?: (remember { MenuActions() } to null)
    val header = ScreenContentLambda2(false, holder, context, null, CoroutineLaunchAction(scope, holder, 0), CoroutineLaunchAction(scope, holder, 1), null, selected, null, scope, null, null, null, null)
    val rows = ScreenContentLambda2(cast.value != null, bar, remote, menu, actions, null, if (cast.value != null) castIndex else current, holder, selected, shown, listState, haptic, windows, context)
    CompositionLocalProvider(LocalQueueUndo provides QueueUndo(scope, snackbar, undo)) {
        Box {
            Column {
                LazyColumn { header.invoke(this) }
                LazyColumn(state = listState) { rows.invoke(this) }
            }
            SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
        }
    }
}
