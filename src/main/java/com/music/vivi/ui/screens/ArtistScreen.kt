/** An artist's page: the artist's name, Play (their songs, MultiCaseSuspendLambda kind 2) and the page's shelves. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.innertube.YouTube
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ArtistViewModel
import unnamed.ConstantKeys
import unnamed.MultiCaseSuspendLambda
import unnamed.PlayerHolder
import unnamed.artistItems

@Composable
fun ArtistScreen(viewModel: ArtistViewModel, onItem: (YTItem) -> Unit) {
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
    val page by viewModel.artistPage.collectAsState()
    val scope = rememberCoroutineScope()
    val artistPage = page ?: return
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(artistPage.artist.title, style = MaterialTheme.typography.headlineSmall)
        // Play: the songs of the songs shelf's More page, or the shelf's own when it has none.
        val songs = artistPage.sections.firstOrNull { section -> section.items.any { it is SongItem } }
        if (player != null && songs != null) Button({
            scope.launch {
                val itemsPage = withContext(Dispatchers.IO) { songs.moreEndpoint?.let { YouTube.artistItems(it).getOrNull() } }
                @Suppress("UNCHECKED_CAST")
                (MultiCaseSuspendLambda(itemsPage, player, artistPage, songs, null, 2) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }) { Text(stringResource(R.string.play)) }
        artistPage.sections.forEach { section ->
            section.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            section.items.forEach { item -> YTItemRow(item, onItem) }
        }
    }
}
