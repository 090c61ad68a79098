/** The Spotify import page: the login with the web player's cookies, the account's playlists and liked songs to pick, and the import's progress. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.vivi.music.desktop.R
import unnamed.ComposableLambda2
import unnamed.DispatchLambda
import unnamed.ImportViewModel
import unnamed.MusicActionCoroutine
import unnamed.SpotifyViewModel
import unnamed.n83
import unnamed.slots.Checks2
import unnamed.slots.ea3
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ImportScreen(viewModel: ImportViewModel) {
    val login by viewModel.state.collectAsState()
    val playlists by viewModel.playlistsState.collectAsState()
    val progress by viewModel.uiState.collectAsState()
    val selected = remember { mutableStateOf(setOf<String>()) }
    // The session a login kept comes back when the page opens (MusicActionCoroutine kind 10): as it is, or logged in again from its cookies.
    LaunchedEffect(viewModel) { MusicActionCoroutine(SpotifyViewModel(viewModel), 10).invoke(null) }
    Column {
        Text(stringResource(R.string.import_from_spotify), style = MaterialTheme.typography.headlineSmall)
        if (!login.isLoggedIn) {
            // The login dialog takes the web player's cookies; its submit closes it and logs in (ComposableLambda2 branch 4).
            val dialog = remember { mutableStateOf(false) }
            Button({ dialog.value = true }) { Text(stringResource(R.string.spotify_login)) }
            login.error?.let { Text(it) }
            if (dialog.value) {
                var spDc by remember { mutableStateOf("") }
                var spKey by remember { mutableStateOf("") }
                AlertDialog(
                    onDismissRequest = { dialog.value = false },
                    title = { Text(stringResource(R.string.import_from_spotify)) },
                    text = { Column { OutlinedTextField(spDc, { spDc = it }, label = { Text("sp_dc") }); OutlinedTextField(spKey, { spKey = it }, label = { Text("sp_key") }) } },
                    confirmButton = { TextButton({ ComposableLambda2(viewModel, dialog, 4).invoke(spDc, spKey) }) { Text(stringResource(R.string.spotify_login)) } },
                    dismissButton = { TextButton({ dialog.value = false }) { Text(stringResource(R.string.cancel)) } },
                )
            }
            return@Column
        }
        Text(login.displayName)
        // The liked songs come first, under the id importPlaylists reads them by.
        val rows = listOf("liked_songs" to stringResource(R.string.spotify_liked_songs)) + playlists.playlists.map { it.id to it.name }
        rows.forEach { (id, name) ->
            val toggle = { selected.value = if (id in selected.value) selected.value - id else selected.value + id }
            // Each row is the first commit's check row (its restart lambda SwitchedLambda2 kind 1).
            Checks2.checkRow(n83 { toggle() }, name, id in selected.value, ea3(currentComposer), 0)
        }
        Button({ DispatchLambda(26, viewModel, selected, { selected.value = emptySet() }).invoke() }, enabled = selected.value.isNotEmpty()) {
            Text(stringResource(R.string.import_playlists))
        }
        progress?.let {
            Text(stringResource(R.string.import_progress, it.title, it.current, it.total))
            LinearProgressIndicator({ it.progress })
        }
        playlists.error?.let { Text(it) }
    }
}
