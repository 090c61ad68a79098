/** The album page: an album of the library with its songs. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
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
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(page.album.title, style = MaterialTheme.typography.headlineSmall)
        Text(pluralStringResource(R.plurals.n_song, page.songs.size, page.songs.size))
        page.songs.forEach { song -> Text(song.title) }
    }
}
