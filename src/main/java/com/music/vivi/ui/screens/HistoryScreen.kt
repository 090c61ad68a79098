/** The history page: the songs played, the latest first. */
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.music.vivi.db.DatabaseDao
import com.vivi.music.desktop.R

@Composable
fun HistoryScreen(dao: DatabaseDao) {
    val events by dao.events().collectAsState(emptyList())
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.history), style = MaterialTheme.typography.headlineSmall)
        events.forEach { played ->
            ListItem(
                headlineContent = { Text(played.song.song.title) },
                supportingContent = { Text(played.song.artists.joinToString { it.name }) },
            )
        }
    }
}
