/** An auto playlist's page ("auto_playlist/liked"): the library's liked songs; signed in, opening it syncs them with the account's (BackgroundTask kind 0). */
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

@Composable
fun AutoPlaylistScreen(playlistId: String) {
    val database = (LocalContext.current.applicationContext as App).database
    val viewModel = viewModel<AutoPlaylistViewModel>(factory = viewModelFactory { initializer { AutoPlaylistViewModel(database) } })
    val playlistType = AutoPlaylistType.valueOf(playlistId.uppercase())
    val songs = viewModel.likedSongs.collectAsState(emptyList())
    LaunchedEffect(playlistId) { BackgroundTask(0, viewModel.syncUtils.isLoggedIn(), playlistId, playlistType, viewModel).invoke(this) }
    val title = stringResource(R.string.liked_songs)
    // The songs' rows are the first commit's song list items (UiStateAction kind 2: a row a song, keyed by its id).
    LazyColumn {
        item { Text(title, style = MaterialTheme.typography.headlineSmall) }
        UiStateAction(StateHolder(songs), 2).invoke(this)
    }
}
