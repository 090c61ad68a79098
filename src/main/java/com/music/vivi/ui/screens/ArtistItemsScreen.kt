/** An artist's items page: its title and items (songs in a list, other items in a grid), the next page loading when the end shows; a song plays its radio, other items open. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import kotlinx.coroutines.CoroutineScope
import unnamed.ArtistItemsHolder
import unnamed.ConstantKeys
import unnamed.PlaySongAction
import unnamed.PlayerHolder
import unnamed.SuspendTask

@Composable
fun ArtistItemsScreen(holder: ArtistItemsHolder, onItem: (YTItem) -> Unit) {
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
    val title by holder.header.title.collectAsState()
    val page by holder.source.page.collectAsState()
    val listState = rememberLazyListState()
    @Suppress("UNCHECKED_CAST")
    val items = (page?.items as List<YTItem>?).orEmpty()
    if (items.isNotEmpty() && items.first() !is SongItem) {
        // Albums and other items: a grid, paged the same way (SuspendTask kind 12).
        val gridState = rememberLazyGridState()
        LaunchedEffect(gridState) { (SuspendTask(gridState, holder, null, 12) as suspend CoroutineScope.() -> Unit).invoke(this) }
        LazyVerticalGrid(GridCells.Adaptive(160.dp), state = gridState) {
            title?.let { item(span = { GridItemSpan(maxLineSpan) }) { Text(it, style = MaterialTheme.typography.headlineSmall) } }
            gridItems(items) { item -> YTItemRow(item) { onItem(it) } }
            if (page?.continuation != null) item(key = "loading") { Spacer(Modifier.height(56.dp)) }
        }
        return
    }
    LaunchedEffect(listState) { (SuspendTask(listState, holder, null, 11) as suspend CoroutineScope.() -> Unit).invoke(this) }
    LazyColumn(state = listState) {
        title?.let { item { Text(it, style = MaterialTheme.typography.headlineSmall) } }
        @Suppress("UNCHECKED_CAST")
        items((page?.items as List<YTItem>?).orEmpty()) { item ->
            YTItemRow(item) { if (it is SongItem) player?.let { connection -> PlaySongAction(connection, it, {}, 0).invoke() } else onItem(it) }
        }
        // The next page's place while there is one: it loads once this item shows (SuspendTask kind 11).
        if (page?.continuation != null) item(key = "loading") { Spacer(Modifier.height(56.dp)) }
    }
}
