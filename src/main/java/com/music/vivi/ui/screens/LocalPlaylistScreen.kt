/**
 * A playlist of the library (PlaylistEntity with its PlaylistSongMap rows): its songs in order, each with a checkbox
 * (CheckboxContent) that picks it; the selection's menu button (LaunchInvoker kind 1) opens the picked songs' menu;
 * its songs play as a queue, in order or shuffled, and move up a place; a playlist not on the account yet uploads to it; its cover can be taken away and the playlist deleted.
 * The first commit's content shows it: PlaylistSongsContent's list (the playlist's header, the songs' header, the rows)
 * and PlaylistSheetContent's top bar ("n selected", or the search in the playlist's songs); PlaylistContent.render
 * runs it from the navigation.
 */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.CoroutineScope
import unnamed.ActionTask
import unnamed.ListConsumer
import unnamed.MultiCaseSuspendLambda
import unnamed.ReorderState
import unnamed.reorderDrag
import unnamed.LambdaDispatcher
import unnamed.MultiActionLambda2
import com.music.innertube.utils.completedLibrary
import com.music.innertube.YouTube
import unnamed.MusicDatabase
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.HeaderCallbacks
import unnamed.PlaylistSheetContent
import unnamed.PlaylistSongsContent
import unnamed.SelectionModel
import unnamed.SongHandlers
import unnamed.SongRowState
import unnamed.StateHolder
import unnamed.SwitchedLambda
import unnamed.ThemeLocals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.music.vivi.db.DatabaseDao
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.music.vivi.App
import com.vivi.music.desktop.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ConstantKeys
import unnamed.CreateQueueTask
import unnamed.Playlist
import unnamed.PlayerHolder
import java.io.File
import unnamed.PlaylistUpdater
import unnamed.Song
import unnamed.SyncLikedSongsWorker
import unnamed.LaunchInvoker
import unnamed.LocalMenuActions
import unnamed.MenuButtonContent
import unnamed.MenuIconButton
import unnamed.PlaylistSongEntry
import unnamed.FileHolder
import unnamed.DeferredAction
import unnamed.PlaylistEditor
import unnamed.PlaylistLambda
import unnamed.PlaylistLaunchAction
import unnamed.PlaylistSongMoveJob
import unnamed.PlaylistState
import com.music.innertube.models.PlaylistItem
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.n83
import unnamed.ContextualFlow
import unnamed.flowSyncCoroutine
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState

@Composable
@NonRestartableComposable
fun LocalPlaylistScreen(dao: DatabaseDao, playlistId: String, onDeleted: () -> Unit) {
    val playlistState = remember(playlistId) { dao.playlist(playlistId) }.collectAsState(null)
    val playlist by playlistState
    val holder = remember { derivedStateOf { playlistState.value?.let(::FileHolder) } }
    // The playlist's songs: none until they are read (the list then shows its footer only); the first commit's produceState
    // body (flowSyncCoroutine) reads them on IO and follows the database.
    val rows = produceState(null as List<PlaylistSongEntry>?, holder.value) {
        @Suppress("UNCHECKED_CAST")
        holder.value?.let { flowSyncCoroutine(ContextualFlow(this as MutableState<Any?>, coroutineContext), dao, it, 0) }
    }
    val songsState = remember { derivedStateOf { rows.value.orEmpty() } }
    val songs by songsState
    // The picked songs' map ids (DispatchingLambda kind 20 adds and removes them).
    val selection = remember { mutableStateListOf<Int>() }
    val menu = LocalMenuActions.current?.first
    val actions = LocalMenuActions.current?.second
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
    // A playlist not on the account yet uploads to it (SyncLikedSongsWorker mode 0): created there, then its songs added one by one.
    val context = LocalContext.current
    val database = (context.applicationContext as App).database
    val scope = rememberCoroutineScope()
    val upload = remember { mutableStateOf<List<Song>>(emptyList()) }
    val progress = remember { mutableStateOf(0) }
    val syncDone = remember { mutableStateOf(false) }
    val syncFailed = remember { mutableStateOf(false) }
    // A song moves from one place to another ("Move up"): the first commit's MultiCaseSuspendLambda kind 12 writes the stored order
    // (MoveTaskLambda), then, for a playlist on the account, the move there (SyncMoveTaskLambda), once no row is being dragged.
    val pendingMove = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val move = { from: Int, to: Int -> pendingMove.value = from to to }
    // The search in the playlist's songs (the top bar's field, PlaylistSheetContent kind 0) shows those whose title or
    // artists hold the query; while songs are picked the top bar says how many instead.
    val query = remember { mutableStateOf(TextFieldValue()) }
    val searching = remember { mutableStateOf(false) }
    val selecting = remember { derivedStateOf { selection.isNotEmpty() } }
    val text = query.value.text
    // A song dragged to another place (MultiCaseSuspendLambda kind 8): the list follows the finger and, once the row is let go,
    // the stored positions follow the list.
    val order = remember(songs) { songs.toMutableStateList<Any?>() }
    val reorder = remember { ReorderState() }
    val pendingReorder = remember { mutableStateOf(false) }
    LaunchedEffect(reorder.isDragging, block = MultiCaseSuspendLambda(reorder, ListConsumer { list -> scope.launch(Dispatchers.IO) { database.transaction { PlaylistLambda(list, 2).invoke(dao) } } }, order, pendingReorder, null) as suspend CoroutineScope.() -> Unit)
    // The field's text goes to the view model's query (SuspendActions variant 11), which finds the songs.
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel<unnamed.PlaylistViewModel>()
    LaunchedEffect(query.value) { (unnamed.SuspendActions(viewModel, query, null, 11) as suspend CoroutineScope.() -> Unit).invoke(this) }
    SideEffect { viewModel.playlist.value = playlist?.let(::FileHolder) }
    LaunchedEffect(reorder.isDragging, pendingMove.value, block = MultiCaseSuspendLambda(reorder, pendingMove, database, viewModel, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    val shown = if (!searching.value || text.isEmpty()) order as List<PlaylistSongEntry> else viewModel.search(songs)
    val focus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    LaunchedEffect(searching.value) { if (searching.value) focus.requestFocus() }
    val syncing = upload.value.isNotEmpty() && !syncDone.value && !syncFailed.value
    val header = HeaderCallbacks(
        // Its songs play in order as a queue named after it (CreateQueueTask).
        player?.let { p -> { playlist?.let { CreateQueueTask(p, File(it.name), songs, 0).invoke() } } },
        // Or shuffled (PlaylistLaunchAction mode 1, which names the queue after the playlist item).
        player?.let { p -> { playlist?.let { PlaylistLaunchAction(scope, {}, songs.map { it.song }, PlaylistItem(it.id, it.name), p, 1).invoke() } } },
        playlist?.takeIf { it.browseId == null }?.let { entity ->
            {
                upload.value = songs.map { it.song }
                scope.launch(Dispatchers.IO, block = SyncLikedSongsWorker(Playlist(entity), database, upload, progress, context, syncDone, syncFailed))
            }
        },
        upload.value.isEmpty() || syncFailed.value,
        if (syncing) stringResource(R.string.sync_progress, progress.value + 1, upload.value.size) else null,
        // The playlist's own cover can be taken away (PlaylistUpdater case 0), and the playlist deleted (any other case).
        { playlist?.let { database.query(PlaylistUpdater(Playlist(it), 0)) } },
        { playlist?.let { database.query(PlaylistUpdater(Playlist(it), 2)); onDeleted() } },
        // A playlist on the account takes its songs from there (LambdaDispatcher kind 6).
        playlist?.takeIf { it.browseId != null }?.let { entity ->
            {
                scope.launch(Dispatchers.IO) {
                    YouTube.playlist(entity.browseId!!).completedLibrary().onSuccess { database.query(LambdaDispatcher(FileHolder(entity), it, 6) as MusicDatabase.() -> Unit) }
                }
            }
        },
        // It can be renamed (MultiActionLambda2 kind 20: stored, and on the account for its playlist; the name's field closes itself).
        { name -> playlist?.let { MultiActionLambda2({}, database, scope, FileHolder(it), 20).invoke(name) } },
        // A picked image becomes its cover (LambdaDispatcher kind 5).
        { playlist?.let { PlaylistCoverButton(it, database) } },
        // Its like (bookmark) is toggled in the database (ActionTask kind 19 runs UiStateAction kind 11 on the playlist's state).
        { ActionTask(database, StateHolder(holder), 19).invoke() },
        playlist?.bookmarkedAt != null,
        // Share: the playlist's link while it has a browse id, else its songs' lines (DeferredAction 0).
        { playlist?.let { DeferredAction(it.browseId != null, FileHolder(it), songs.map { entry -> "${entry.song.song.title} - ${entry.song.artists.joinToString { a -> a.name }}" }, context) {}.invoke() } },
    )
    val content = PlaylistSongsContent(
        shown, StateHolder(rows), StateHolder(searching), playlist?.name.orEmpty(), songs.size, menu, header, StateHolder(playlistState),
        SongRowState(shown.size), searching.value, null, SwitchedLambda(2, searching), songs, StateHolder(songsState),
        object : SongHandlers {
            override fun move(from: Int, to: Int) = move.invoke(from, to).let {}
            override fun drag(entry: Any?) = Modifier.reorderDrag(reorder, order, entry, pendingReorder)
        }, StateHolder(selecting), player, StateHolder(remember { mutableStateOf(selection) }), actions,
    )
    Column {
        if (searching.value || selection.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    CompositionLocalProvider(unnamed.themeKey provides unnamed.currentTheme()) {
                        PlaylistSheetContent(selection, SelectionModel { keyboard?.hide() }, focus, StateHolder(query), StateHolder(selecting), StateHolder(searching), listState, null, null)
                            .invoke(currentComposer, 0)
                    }
                }
                if (selection.isNotEmpty() && menu != null) MenuIconButton({ LaunchInvoker(1, n83 { selection.clear() }, menu, songsState, selection).invoke() }, MenuButtonContent.icon)
            }
        }
        // The songs, with the fast scroller at their right (past the playlist's header and the songs' header).
        Box {
            LazyColumn(state = listState) { content.invoke(this) }
            unnamed.FastScroller(listState, 2, Modifier.align(Alignment.TopEnd))
        }
    }
}
