/** The listening statistics page: how many songs were heard and the most played of them. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.vivi.music.desktop.R
import unnamed.StatsViewModel

@Composable
fun StatsScreen(viewModel: StatsViewModel) {
    val songCount by viewModel.uniqueSongCount.collectAsState()
    val topSongs by viewModel.topSongs.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.stats), style = MaterialTheme.typography.headlineSmall)
        Text(pluralStringResource(R.plurals.n_song, songCount, songCount))
        topSongs.forEach { Text(it.song.title) }
    }
}
