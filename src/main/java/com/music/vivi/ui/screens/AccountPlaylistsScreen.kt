/** The account's playlists page: the signed-in user's saved playlists from the music API, then the library's own playlists, each opening its page, the liked songs' auto playlist and New playlist. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.TextButton
import com.music.vivi.db.DatabaseDao
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.innertube.models.PlaylistItem
import com.vivi.music.desktop.R
import unnamed.LibraryPlaylistsLoader
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.music.vivi.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackgroundTask
import unnamed.SyncUtils
import unnamed.createdPlaylist
import unnamed.FileHolder
import unnamed.MultiCaseSuspendLambda
import unnamed.Playlist
import unnamed.PlaylistCreator
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

@Composable
fun AccountPlaylistsScreen(dao: DatabaseDao, openAutoPlaylist: () -> Unit = {}, openPlaylist: (String) -> Unit) {
    // Signed out, or when the request fails, the list stays empty.
    val playlists by produceState(emptyList<PlaylistItem>()) {
        value = LibraryPlaylistsLoader.likedPlaylists().onFailure { it.printStackTrace() }.getOrNull()?.items.orEmpty().filterIsInstance<PlaylistItem>()
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.playlists), style = MaterialTheme.typography.headlineSmall)
        // Each can be saved into the library, bookmarked with its songs, and its bookmark toggled once there (MultiCaseSuspendLambda kind 10).
        val database = (LocalContext.current.applicationContext as App).database
        val scope = rememberCoroutineScope()
        playlists.forEach { playlist ->
            val stored = remember(playlist.id) { mutableStateOf<Playlist?>(null) }
            LaunchedEffect(playlist.id) { dao.playlistByBrowseId(playlist.id).collect { stored.value = it?.let(::FileHolder) } }
            val save = { scope.launch(Dispatchers.IO) { (MultiCaseSuspendLambda(database, stored, PlaylistCreator(playlist), scope, null, 10) as suspend CoroutineScope.() -> Unit)(this) }; Unit }
            ListItem(headlineContent = { Text(playlist.title) }, supportingContent = playlist.songCountText?.let { { Text(it) } }, trailingContent = {
                TextButton(save) { Text(stringResource(if (stored.value?.playlist?.bookmarkedAt != null) R.string.remove_from_library else R.string.add_to_library)) }
            })
        }
        // The library's playlists, its own and those also on the account (browseId).
        val local by remember(dao) { dao.searchPlaylists("") }.collectAsState(emptyList())
        Text(stringResource(R.string.library_playlists), style = MaterialTheme.typography.titleMedium)
        local.forEach { playlist ->
            TextButton({ openPlaylist(playlist.id) }) { Text(playlist.name) }
        }
        TextButton(openAutoPlaylist) { Text(stringResource(R.string.liked_songs)) }
        // New playlist: BackgroundTask kind 1 stores it, made on the account too when "Sync to account" is ticked and the user is signed in.
        var creating by remember { mutableStateOf(false) }
        TextButton({ createdPlaylist.value = null; creating = true }) { Text(stringResource(R.string.new_playlist)) }
        val created by createdPlaylist.collectAsState()
        if (creating && created == null) CreatePlaylistDialog { creating = false }
    }
}

/** The New playlist dialog: a name and "Sync to account"; it closes once the playlist is stored (PlaylistUiTask) or on Cancel. */
@Composable
private fun CreatePlaylistDialog(onDismiss: () -> Unit) {
    val database = (LocalContext.current.applicationContext as App).database
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    val synced = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.playlist_name)) }) },
        text = { Row { Checkbox(synced.value, { synced.value = it }); Text(stringResource(R.string.sync_to_account)) } },
        confirmButton = {
            TextButton({ scope.launch(Dispatchers.IO, block = BackgroundTask(1, SyncUtils(database).isLoggedIn(), name, database, synced)) }, enabled = name.isNotBlank()) {
                Text(stringResource(R.string.create))
            }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
