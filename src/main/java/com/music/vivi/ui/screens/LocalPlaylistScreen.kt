/**
 * A playlist of the library (PlaylistEntity with its PlaylistSongMap rows): its songs in order, each with a checkbox
 * (CheckboxContent) that picks it; the selection's menu button (LaunchInvoker kind 1) opens the picked songs' menu;
 * its songs play as a queue, in order or shuffled, and move up a place; a playlist not on the account yet uploads to it; its cover can be taken away and the playlist deleted.
 */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.music.vivi.db.DatabaseDao
import androidx.compose.material3.TextButton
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
import unnamed.CheckboxContent
import unnamed.DispatchingLambda
import unnamed.LaunchInvoker
import unnamed.LocalMenuActions
import unnamed.MenuButtonContent
import unnamed.MenuIconButton
import unnamed.PlaylistSongEntry
import unnamed.FileHolder
import unnamed.PlaylistEditor
import unnamed.LambdaDispatcher
import com.music.innertube.utils.completedLibrary
import com.music.innertube.YouTube
import unnamed.MusicDatabase
import androidx.compose.material3.OutlinedTextField
import unnamed.PlaylistLambda
import unnamed.PlaylistLaunchAction
import unnamed.PlaylistSongMoveJob
import unnamed.PlaylistState
import com.music.innertube.models.PlaylistItem
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.n83
import unnamed.t27

@Composable
fun LocalPlaylistScreen(dao: DatabaseDao, playlistId: String, onDeleted: () -> Unit) {
    val playlist by remember(playlistId) { dao.playlist(playlistId) }.collectAsState(null)
    val songsState = remember(playlistId) { dao.playlistSongs(playlistId) }.collectAsState(emptyList<PlaylistSongEntry>())
    val songs by songsState
    // The picked songs' map ids (DispatchingLambda kind 20 adds and removes them).
    val selection = remember { mutableStateListOf<Int>() }
    val menu = LocalMenuActions.current?.first
    val player = ConstantKeys.fifthKey.current as PlayerHolder?
    // A playlist not on the account yet uploads to it (SyncLikedSongsWorker mode 0): created there, then its songs added one by one.
    val context = LocalContext.current
    val database = (context.applicationContext as App).database
    val scope = rememberCoroutineScope()
    val upload = remember { mutableStateOf<List<Song>>(emptyList()) }
    val progress = remember { mutableStateOf(0) }
    val syncDone = remember { mutableStateOf(false) }
    val syncFailed = remember { mutableStateOf(false) }
    // A song moves from one place to another (the first commit's drag hands the reordered list on, MultiCaseSuspendLambda kind 8):
    // on the account first (PlaylistSongMoveJob, anchored on the stored order), then the stored positions follow the list (PlaylistLambda kind 2).
    val move = { from: Int, to: Int ->
        val moved = songs.toMutableList().apply { add(to, removeAt(from)) }
        val entity = playlist
        scope.launch(Dispatchers.IO) {
            if (entity?.browseId != null) PlaylistSongMoveJob(dao, PlaylistEditor(playlistId, PlaylistState(MutableStateFlow(FileHolder(entity)))), from, to).run()
            database.transaction { PlaylistLambda(moved, 2).invoke(dao) }
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(playlist?.name.orEmpty(), style = MaterialTheme.typography.headlineSmall)
        playlist?.takeIf { it.browseId == null }?.let { entity ->
            TextButton({
                upload.value = songs.map { it.song }
                scope.launch(Dispatchers.IO, block = SyncLikedSongsWorker(Playlist(entity), database, upload, progress, context, syncDone, syncFailed))
            }, enabled = upload.value.isEmpty() || syncFailed.value) { Text(stringResource(R.string.sync_to_account)) }
        }
        // A playlist on the account takes its songs from there (LambdaDispatcher kind 6).
        playlist?.takeIf { it.browseId != null }?.let { entity ->
            TextButton({
                scope.launch(Dispatchers.IO) {
                    YouTube.playlist(entity.browseId!!).completedLibrary().onSuccess { database.query(LambdaDispatcher(FileHolder(entity), it, 6) as MusicDatabase.() -> Unit) }
                }
            }) { Text(stringResource(R.string.sync_from_account)) }
        }
        if (upload.value.isNotEmpty() && !syncDone.value && !syncFailed.value) Text(stringResource(R.string.sync_progress, progress.value + 1, upload.value.size))
        // The playlist's own cover can be taken away (PlaylistUpdater case 0), and the playlist deleted (any other case).
        playlist?.let { entity ->
            // Its songs play in order as a queue named after it (CreateQueueTask).
            player?.let { TextButton({ CreateQueueTask(it, File(entity.name), songs, 0).invoke() }) { Text(stringResource(R.string.play)) } }
            // Or shuffled (PlaylistLaunchAction mode 1, which names the queue after the playlist item).
            player?.let { TextButton({ PlaylistLaunchAction(scope, {}, songs.map { it.song }, PlaylistItem(entity.id, entity.name), it, 1).invoke() }) { Text(stringResource(R.string.shuffle)) } }
            // It can be renamed (LambdaDispatcher kind 4).
            val name = remember(entity.name) { mutableStateOf(entity.name) }
            OutlinedTextField(name.value, { name.value = it }, label = { Text(stringResource(R.string.playlist_name)) }, singleLine = true)
            TextButton({ database.query(LambdaDispatcher(entity, name.value, 4) as MusicDatabase.() -> Unit) }, enabled = name.value.isNotBlank() && name.value != entity.name) { Text(stringResource(R.string.rename)) }
            PlaylistCoverButton(entity, database)
            if (entity.thumbnailUrl != null) TextButton({ database.query(PlaylistUpdater(Playlist(entity), 0)) }) { Text(stringResource(R.string.remove_cover)) }
            TextButton({ database.query(PlaylistUpdater(Playlist(entity), 2)); onDeleted() }) { Text(stringResource(R.string.delete_playlist)) }
        }
        if (selection.isNotEmpty() && menu != null) MenuIconButton({ LaunchInvoker(1, n83 { selection.clear() }, menu, songsState, selection).invoke() }, MenuButtonContent.icon)
        songs.forEachIndexed { index, entry ->
            key(entry.map.id) {
                val selected = remember { derivedStateOf { entry.map.id in selection } }
                ListItem(
                    leadingContent = if (index > 0) {{ TextButton({ move(index, index - 1) }) { Text(stringResource(R.string.move_up)) } }} else null,
                    trailingContent = { Box { CheckboxContent(t27 { DispatchingLambda(selection, entry, 20).invoke(it) }, selected, 1).invoke(this, currentComposer, 0) } },
                    headlineContent = { Text(entry.song.song.title) },
                    supportingContent = { Text(entry.song.artists.joinToString { it.name }) },
                )
            }
        }
    }
}
