/** The album page: an album of the library with its songs. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.pluralStringResource
import com.vivi.music.desktop.R
import unnamed.AlbumViewModel

@Composable
internal fun AlbumScreen(viewModel: AlbumViewModel) {
    val album by viewModel.albumWithSongs.collectAsState()
    val page = album ?: return
    LazyColumn {
        item {
            Text(page.album.title, style = MaterialTheme.typography.headlineSmall)
            Text(pluralStringResource(R.plurals.n_song, page.songs.size, page.songs.size))
        }
        items(page.songs) { song -> ListItem(headlineContent = { Text(song.title) }) }
    }
}
