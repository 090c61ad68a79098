/** The online search page: the query, its filter chips and the items found. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.innertube.YouTube
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import com.vivi.music.desktop.R
import unnamed.SearchViewModel

private val filters = listOf(
    R.string.filter_all to null,
    R.string.filter_songs to YouTube.SearchFilter.FILTER_SONG,
    R.string.filter_albums to YouTube.SearchFilter.FILTER_ALBUM,
    R.string.filter_artists to YouTube.SearchFilter.FILTER_ARTIST,
)

@Composable
fun SearchResultScreen(viewModel: SearchViewModel, onItem: (YTItem) -> Unit) {
    val filter by viewModel.filter.collectAsState()
    val result = viewModel.uiState.value
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(viewModel.query, style = MaterialTheme.typography.headlineSmall)
        Row {
            filters.forEach { (label, value) ->
                FilterChip(filter == value, { viewModel.filter.value = value }, { Text(stringResource(label)) })
            }
        }
        if (result != null && result.items.isEmpty()) Text(stringResource(R.string.no_results_found))
        result?.items.orEmpty().forEach { item -> YTItemRow(item, onItem) }
    }
}

/** One item of the catalogue: its title, a song's artists, and its menu button. */
@Composable
fun YTItemRow(item: YTItem, onClick: (YTItem) -> Unit) {
    ListItem(
        headlineContent = { Text(item.title) },
        supportingContent = (item as? SongItem)?.let { song -> { Text(song.artists.joinToString { it.name }) } },
        modifier = Modifier.clickable { onClick(item) },
        trailingContent = { unnamed.ItemMenuButton(item) },
    )
}
