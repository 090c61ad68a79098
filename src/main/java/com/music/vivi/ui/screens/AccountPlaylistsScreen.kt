/** The account's playlists page: the signed-in user's saved playlists from the music API, then the library's own playlists, each opening its page. */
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

@Composable
fun AccountPlaylistsScreen(dao: DatabaseDao, openPlaylist: (String) -> Unit) {
    // Signed out, or when the request fails, the list stays empty.
    val playlists by produceState(emptyList<PlaylistItem>()) {
        value = LibraryPlaylistsLoader.likedPlaylists().onFailure { it.printStackTrace() }.getOrNull()?.items.orEmpty().filterIsInstance<PlaylistItem>()
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.playlists), style = MaterialTheme.typography.headlineSmall)
        playlists.forEach { playlist ->
            ListItem(headlineContent = { Text(playlist.title) }, supportingContent = playlist.songCountText?.let { { Text(it) } })
        }
        // The library's own playlists (no browseId), as the selection menus list them.
        val local by remember(dao) { dao.searchPlaylists("") }.collectAsState(emptyList())
        Text(stringResource(R.string.library_playlists), style = MaterialTheme.typography.titleMedium)
        local.filter { it.browseId == null }.forEach { playlist ->
            TextButton({ openPlaylist(playlist.id) }) { Text(playlist.name) }
        }
    }
}
