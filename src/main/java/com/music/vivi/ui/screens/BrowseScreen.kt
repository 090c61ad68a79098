/** The browse page: a catalogue page's title and its items, all sections in one list. */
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
import com.music.innertube.models.YTItem
import unnamed.BrowseViewModel

@Composable
fun BrowseScreen(viewModel: BrowseViewModel, onItem: (YTItem) -> Unit) {
    val title by viewModel.queryText.collectAsState()
    val items by viewModel.uiState.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        title?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
        items.orEmpty().filterIsInstance<YTItem>().forEach { item -> YTItemRow(item, onItem) }
    }
}
