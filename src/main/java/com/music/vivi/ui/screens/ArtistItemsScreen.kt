/** An artist's items page: its title and items; a song plays its radio, other items open. */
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
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import unnamed.ArtistItemsHolder
import unnamed.ConstantKeys
import unnamed.PlaySongAction
import unnamed.PlayerHolder

@Composable
fun ArtistItemsScreen(holder: ArtistItemsHolder, onItem: (YTItem) -> Unit) {
    val player = ConstantKeys.fifthKey.current as PlayerHolder?
    val title by holder.header.title.collectAsState()
    val page by holder.source.page.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        title?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
        @Suppress("UNCHECKED_CAST")
        (page?.items as List<YTItem>?).orEmpty().forEach { item ->
            YTItemRow(item) { if (it is SongItem) player?.let { connection -> PlaySongAction(connection, it, {}, 0).invoke() } else onItem(it) }
        }
    }
}
