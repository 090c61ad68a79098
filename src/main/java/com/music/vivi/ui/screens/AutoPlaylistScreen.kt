/** An auto playlist's page ("auto_playlist/liked"): the library's liked songs; signed in, opening it syncs them with the account's (BackgroundTask kind 0), and a pull syncs them again (SuspendActions variant 1). */
package com.music.vivi.ui.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.music.vivi.App
import com.vivi.music.desktop.R
import unnamed.AutoPlaylistType
import unnamed.AutoPlaylistViewModel
import unnamed.BackgroundTask
import unnamed.StateHolder
import unnamed.UiStateAction
import unnamed.FileHolder
import unnamed.MultiCaseSuspendLambda
import unnamed.Playlist
import unnamed.PlaylistHandler
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.ui.Modifier
import unnamed.SuspendActions
import unnamed.SyncStatus

@Composable
fun AutoPlaylistScreen(playlistId: String) {
    val database = (LocalContext.current.applicationContext as App).database
    val viewModel = viewModel<AutoPlaylistViewModel>(factory = viewModelFactory { initializer { AutoPlaylistViewModel(database) } })
    val playlistType = AutoPlaylistType.valueOf(playlistId.uppercase())
    val songs = viewModel.likedSongs.collectAsState(emptyList())
    LaunchedEffect(playlistId) { BackgroundTask(0, viewModel.syncUtils.isLoggedIn(), playlistId, playlistType, viewModel).invoke(this) }
    val title = stringResource(R.string.liked_songs)
    val playlists by remember(database) { database.dao.searchPlaylists("") }.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    val syncing = viewModel.syncUtils.syncState.collectAsState().value.status == SyncStatus.Syncing
    // A pull runs the liked songs' sync again (SuspendActions variant 1).
    PullToRefreshBox(syncing, { scope.launch { (SuspendActions(playlistType, viewModel, null, 1) as suspend CoroutineScope.() -> Unit).invoke(this) } }) {
        // The songs' rows are the first commit's song list items (UiStateAction kind 2: a row a song, keyed by its id).
        LazyColumn(Modifier.fillMaxSize()) {
            item { Text(title, style = MaterialTheme.typography.headlineSmall) }
            UiStateAction(StateHolder(songs), 2).invoke(this)
            // The songs go after a library playlist's last one (MultiCaseSuspendLambda kind 1 hands their ids on and adds them on the account too).
            items(playlists, key = { it.id }) { playlist ->
                TextButton({
                    scope.launch(Dispatchers.IO) {
                        val ids = (MultiCaseSuspendLambda(scope, PlaylistHandler(songs), songs, null, 1) as suspend (Playlist) -> List<String>)(FileHolder(playlist))
                        database.query { addSongToPlaylist(FileHolder(playlist), ids) }
                    }
                }) { Text(stringResource(R.string.add_to_playlist_named, playlist.name)) }
            }
        }
    }
}
