/** The search page: the query, its filter chips and the items found online and in the library. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.remember
import com.music.vivi.App
import unnamed.SearchFilter
import unnamed.SearchViewModel
import unnamed.libraryTitle
import unnamed.localSearch
import unnamed.MultiActionLambda2

/** Each chip: its label, the online search's filter and the library search's. */
private val filters = listOf(
    Triple(R.string.filter_all, null, SearchFilter.ALL),
    Triple(R.string.filter_songs, YouTube.SearchFilter.FILTER_SONG, SearchFilter.SONG),
    Triple(R.string.filter_albums, YouTube.SearchFilter.FILTER_ALBUM, SearchFilter.ALBUM),
    Triple(R.string.filter_artists, YouTube.SearchFilter.FILTER_ARTIST, SearchFilter.ARTIST),
)

/**
 * The query and its chips over the items found online (MultiActionLambda2 kind 19: with no filter the query's summary,
 * section by section, with a filter its results), then the library's items for it.
 */
@Composable
fun SearchResultScreen(viewModel: SearchViewModel, onItem: (YTItem) -> Unit) {
    val filter = viewModel.filter.collectAsState()
    val libraryFilter = filters.first { it.second == filter.value }.third
    val library by remember(libraryFilter) { (viewModel.context as App).database.localSearch(viewModel.query, libraryFilter) }.collectAsState(null)
    val itemContent: @Composable LazyItemScope.(YTItem) -> Unit = { item -> YTItemRow(item, onItem) }
    val results = MultiActionLambda2(viewModel.summaryPage.value, itemContent, viewModel.itemsPage, filter, 19)
    LazyColumn {
        item {
            Text(viewModel.query, style = MaterialTheme.typography.headlineSmall)
            Row {
                filters.forEach { (label, value) ->
                    FilterChip(filter.value == value, { viewModel.filter.value = value }, { Text(stringResource(label)) })
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (results as LazyListScope.() -> Unit)(this)
        // The library's items for the query, of the chip's kind.
        library?.map?.values?.flatMap { it as List<*> }?.takeIf { it.isNotEmpty() }?.let { items ->
            item { Text(stringResource(R.string.in_library), style = MaterialTheme.typography.titleMedium) }
            items(items) { ListItem(headlineContent = { Text(libraryTitle(it)) }) }
        }
    }
}

/** One item of the catalogue: its title, a song's artists, and its menu button. */
@Composable
fun YTItemRow(item: YTItem, onClick: (YTItem) -> Unit) {
    ListItem(
        headlineContent = { Text(item.title) },
        supportingContent = (item as? SongItem)?.let { song -> { Text(song.artists.joinToString(transform = unnamed.InnerTubeConfigurator(28) as (SongItem.Artist) -> CharSequence)) } },
        modifier = Modifier.clickable { onClick(item) },
        trailingContent = { unnamed.ItemMenuButton(item) },
    )
}
