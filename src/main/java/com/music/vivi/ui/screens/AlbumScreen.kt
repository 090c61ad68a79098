/** The album page: an album of the library with its songs. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.pluralStringResource
import com.vivi.music.desktop.R
import unnamed.AlbumViewModel
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import com.music.vivi.App
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LibraryButtonLambda
import unnamed.UpdateSettingsAction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.RootComponent
import unnamed.SongStateFilter
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import unnamed.FileHolder
import unnamed.MultiCaseSuspendLambda
import unnamed.MusicActionCoroutine
import unnamed.StateHolder
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.LocalUriHandler
import unnamed.MultiActionLambda2

@Composable
internal fun AlbumScreen(viewModel: AlbumViewModel) {
    val album by viewModel.albumWithSongs.collectAsState()
    val page = album ?: return
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(page.playlist.title, style = MaterialTheme.typography.headlineSmall)
        Text(pluralStringResource(R.plurals.n_song, page.songs.size, page.songs.size))
        viewModel.description.collectAsState().value?.let { AlbumDescription(it) }
        val inLibrary = remember(page.playlist.inLibrary) { mutableStateOf(page.playlist.inLibrary != null) }
        val dao = (LocalContext.current.applicationContext as App).database.dao
        val scope = rememberCoroutineScope()
        // The library button: LibraryButtonLambda's kind 0 draws its icon and kind 1 its label.
        TextButton({ val album = page.playlist; scope.launch(Dispatchers.IO) { dao.update(album.copy(inLibrary = if (album.inLibrary == null) LocalDateTime.now() else null)) } }) {
            LibraryButtonLambda(inLibrary, 0).invoke(currentComposer, 0)
            LibraryButtonLambda(inLibrary, 1).invoke(currentComposer, 0)
        }
        // Download and remove-download of all the album's songs: UpdateSettingsAction's default kind and kind 10 over the page.
        // The songs' downloads give the album's state (SongStateFilter: 3 all downloaded, 2 under way, 1 not), which picks the button.
        val context = LocalContext.current
        val state = remember(page) { mutableStateOf<Any?>(page) }
        val downloadState = remember(page) { mutableIntStateOf(1) }
        LaunchedEffect(page) {
            val root = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as RootComponent
            root.downloadUtilProvider.get().downloads.collect(SongStateFilter(ArrayList(page.songs), { downloadState.intValue = it }, 0))
        }
        if (downloadState.intValue == 1) TextButton({ UpdateSettingsAction(state, context, 11).invoke() }) { Text(stringResource(R.string.download)) }
        else TextButton({ UpdateSettingsAction(state, context, 10).invoke() }) { Text(stringResource(R.string.remove_download)) }
        // Play: the album's songs from the first (SuspendActions variant 16, LocalAlbumRadio).
        val player = unnamed.ConstantKeys.playerConnectionKey.current as unnamed.PlayerHolder?
        if (player != null) TextButton({ scope.launch { (unnamed.SuspendActions(player, unnamed.PlaylistState(page), null, 16) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this) } }) { Text(stringResource(R.string.play)) }
        // Add to playlist, for the library's playlists that are on the account: the album's songs go after the playlist's last one
        // (MultiCaseSuspendLambda kind 0), and onto the account's playlist as the album's own list, in one edit (MusicActionCoroutine kind 28).
        val database = (context.applicationContext as App).database
        val playlists by remember(database) { database.dao.searchPlaylists("") }.collectAsState(emptyList())
        playlists.filter { it.browseId != null && page.playlist.playlistId != null }.forEach { playlist ->
            TextButton({
                database.query { page.songs.forEach { runBlocking { (MultiCaseSuspendLambda(this@query, it.song, FileHolder(playlist), listOf(it.song.id), null, 0) as suspend CoroutineScope.() -> Unit)(this) } } }
                (context.applicationContext as App).applicationScope.launch(Dispatchers.IO) { MusicActionCoroutine(FileHolder(playlist), StateHolder(state), 28).invoke(null) }
            }) { Text(stringResource(R.string.add_to_playlist_named, playlist.name)) }
        }
        page.songs.forEach { song -> Text(song.song.title) }
    }
}

// The description as an expandable text, three lines until a tap shows it all; a tap on a link opens it (MultiActionLambda2 kind 11).
@Composable
private fun AlbumDescription(description: String) {
    val text = unnamed.toAnnotatedString(MaterialTheme.colorScheme.primary, description)
    val expanded = remember { mutableStateOf(false) }
    val overflows = remember { mutableStateOf(false) }
    val clickable = remember { derivedStateOf { overflows.value || expanded.value } }
    val uriHandler = LocalUriHandler.current
    ClickableText(text, style = LocalTextStyle.current.copy(color = LocalContentColor.current), maxLines = if (expanded.value) Int.MAX_VALUE else 3,
        onTextLayout = { overflows.value = it.hasVisualOverflow }) { MultiActionLambda2(text, uriHandler, expanded, clickable, 11).invoke(it) }
}

@Composable
fun LibraryIcon(painter: Painter) = Icon(painter, null)
