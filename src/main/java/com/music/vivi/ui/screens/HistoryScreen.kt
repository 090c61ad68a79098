/**
 * The history page: the songs played, the latest first, each with a checkbox (CheckboxContent) that selects it; the
 * selection's menu button (LaunchInvoker) opens the picked plays' menu. A long press opens the play's song menu (like, library, share); a play swiped away is deleted
 * (DispatchLambda 24), DeleteIconLambda
 * showing the fading delete icon behind it. Clear, once confirmed, deletes every play (DispatchLambda 16) and closes its dialog;
 * Delete, while plays are picked, deletes the picked plays (DispatchLambda 18) and ends the selection.
 */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.vivi.db.DatabaseDao
import com.vivi.music.desktop.R
import unnamed.CheckboxContent
import unnamed.t27
import unnamed.DeleteIconLambda
import unnamed.DispatchingLambda
import unnamed.LaunchInvoker
import unnamed.LocalMenuActions
import unnamed.MenuButtonContent
import unnamed.MenuIconButton
import unnamed.n83
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.key
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.LaunchedEffect
import unnamed.DispatchLambda
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback

@Composable
fun HistoryScreen(dao: DatabaseDao) {
    val eventsState = dao.events().collectAsState(emptyList())
    val events by eventsState
    // The picked plays' event ids (DispatchingLambda kind 8 adds and removes them).
    val selection = remember { mutableStateListOf<Long>() }
    val menu = LocalMenuActions.current?.first
    val database = (LocalContext.current.applicationContext as com.music.vivi.App).database
    val haptic = LocalHapticFeedback.current
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.history), style = MaterialTheme.typography.headlineSmall)
        val scope = rememberCoroutineScope()
        val confirm = remember { mutableStateOf<Any?>(false) }
        if (events.isNotEmpty()) TextButton({ confirm.value = true }) { Text(stringResource(R.string.clear)) }
        if (confirm.value == true) AlertDialog(
            onDismissRequest = { confirm.value = false },
            title = { Text(stringResource(R.string.history)) },
            confirmButton = { TextButton({ DispatchLambda(16, scope, database, confirm).invoke() }) { Text(stringResource(R.string.clear)) } },
            dismissButton = { TextButton({ confirm.value = false }) { Text(stringResource(R.string.cancel)) } },
        )
        if (selection.isNotEmpty() && menu != null) MenuIconButton({ LaunchInvoker(0, n83 { selection.clear() }, menu, eventsState, selection).invoke() }, MenuButtonContent.icon)
        if (selection.isNotEmpty()) TextButton({ DispatchLambda(18, database, selection.toList(), eventsState).invoke(); selection.clear() }) { Text(stringResource(R.string.delete)) }
        events.forEach { played ->
            key(played.event.id) {
                val selected = remember { derivedStateOf { played.event.id in selection } }
                val dismiss = rememberSwipeToDismissBoxState()
                @Suppress("UNCHECKED_CAST")
                val background = remember(dismiss) { DeleteIconLambda(1, dismiss) as @Composable RowScope.() -> Unit }
                LaunchedEffect(dismiss.currentValue) { if (dismiss.currentValue != SwipeToDismissBoxValue.Settled) DispatchLambda(24, n83 { }, database, played.event).invoke() }
                SwipeToDismissBox(dismiss, background) {
                    ListItem(
                        trailingContent = { Box { CheckboxContent(t27 { DispatchingLambda(selection, played, 8).invoke(it) }, selected, 1).invoke(this, currentComposer, 0) } },
                        headlineContent = { Text(played.song.song.title) },
                        supportingContent = { Text(played.song.artists.joinToString { it.name }) },
                        // A long press opens the play's song menu (DispatchLambda 22), after the haptic tick.
                        modifier = Modifier.combinedClickable(onClick = {}, onLongClick = {
                            if (menu != null) DispatchLambda(22, n83 { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }, menu, played.song).invoke()
                        }),
                    )
                }
            }
        }
    }
}
