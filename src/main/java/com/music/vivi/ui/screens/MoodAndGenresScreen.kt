/** The moods and genres page ("mood_and_genres"): the music API's sections of moods and genres; a mood opens its page (ActionTask kind 10). */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.music.innertube.YouTube
import com.music.innertube.pages.MoodAndGenres
import unnamed.ActionTask

@Composable
fun MoodAndGenresScreen(navController: NavController) {
    val sections by produceState(emptyList<MoodAndGenres>()) {
        value = YouTube.moodAndGenres().onFailure { it.printStackTrace() }.getOrDefault(emptyList())
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        sections.forEach { section ->
            Text(section.title, style = MaterialTheme.typography.titleMedium)
            section.items.forEach { item ->
                ListItem(headlineContent = { Text(item.title) }, modifier = Modifier.clickable { ActionTask(navController, item, 10).invoke() })
            }
        }
    }
}
