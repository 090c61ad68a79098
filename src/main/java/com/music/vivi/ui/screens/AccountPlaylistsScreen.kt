/** The account's playlists page: the signed-in user's saved playlists from the music API. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.innertube.models.PlaylistItem
import com.vivi.music.desktop.R
import unnamed.LibraryPlaylistsLoader

@Composable
fun AccountPlaylistsScreen() {
    // Signed out, or when the request fails, the list stays empty.
    val playlists by produceState(emptyList<PlaylistItem>()) {
        value = LibraryPlaylistsLoader.likedPlaylists().onFailure { it.printStackTrace() }.getOrNull()?.items.orEmpty().filterIsInstance<PlaylistItem>()
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.playlists), style = MaterialTheme.typography.headlineSmall)
        playlists.forEach { playlist ->
            ListItem(headlineContent = { Text(playlist.title) }, supportingContent = playlist.songCountText?.let { { Text(it) } })
        }
    }
}
