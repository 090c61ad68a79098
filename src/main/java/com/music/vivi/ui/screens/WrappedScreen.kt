/** The listening summary page: the year's top song, album and artist, its pages with their songs (a tap plays one), and the save of its top songs as a playlist. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.vivi.music.desktop.R
import unnamed.PlaylistSaveFailed
import unnamed.PlaylistSaved
import unnamed.WrappedAudioService
import unnamed.WrappedManager
import unnamed.WrappedYear

@Composable
fun WrappedScreen(manager: WrappedManager) {
    val context = LocalContext.current
    val state by manager.state.collectAsState()
    val audio = remember { WrappedAudioService(context.applicationContext) }
    DisposableEffect(audio) { onDispose { audio.release() } }
    val scope = rememberCoroutineScope()
    val title = stringResource(R.string.wrapped)
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text("$title ${WrappedYear.YEAR}", style = MaterialTheme.typography.headlineSmall)
        state.topSongs.firstOrNull()?.let { Text("Top song: ${it.title}") }
        state.topAlbum?.let { Text("Top album: ${it.album.title}") }
        state.topArtists.firstOrNull()?.let { Text("Top artist: ${it.artist.name}") }
        state.playlistMap.forEach { (page, songId) ->
            val song by remember(songId) { manager.dao.song(songId as String) }.collectAsState(null)
            Text("$page: ${song?.song?.title ?: songId}", Modifier.clickable { audio.play(scope, songId as String) })
        }
        if (state.topSongs.isNotEmpty()) TextButton({ manager.savePlaylist("$title ${WrappedYear.YEAR}") }) { Text("Save as playlist") }
        when (state.playlistSaveState) {
            PlaylistSaved -> Text("Saved as a playlist")
            PlaylistSaveFailed -> Text("The playlist could not be saved")
            null -> {}
        }
    }
}
