/** The lyrics helper that DelayedLyricsFetch runs (fetchLyrics), and the main screen's auto-load of the playing song's lyrics. */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.music.vivi.App
import com.music.vivi.db.entities.LyricsEntity
import kotlinx.coroutines.flow.first

/**
 * Fetches the song's lyrics from the providers that are on by its title and artists (providerLyrics) and stores them with LyricsUpsertAction:
 * the stored song's, or the request's own where the library does not hold the song or its artists (a row stored as it plays).
 */
suspend fun fetchLyrics(context: Context, song: MediaRequest, dao: LyricsDao, variant: Int) {
    val holder = dao.song(song.id).first()
    val title = holder?.song?.title ?: song.label
    val artists = holder?.artists?.ifEmpty { null }?.joinToString { it.name } ?: song.artist
    val found = providerLyrics(MediaRequest(song.id, title, artists), lyricsProviders) ?: return
    (context.applicationContext as App).database.transaction { LyricsUpsertAction(song, LyricsSource(found.providerName, found.lyrics), variant).invoke(this) }
}

/** Loads the playing song's lyrics 500 ms after it starts when none are stored for it. */
@Composable
fun PlayingSongLyrics() {
    val context = LocalContext.current
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder? ?: return
    val mediaId by player.currentMediaId.collectAsState()
    val metadata by player.mediaMetadata.collectAsState()
    val dao = (context.applicationContext as App).database.dao
    val lyrics = remember { mutableStateOf<LyricsEntity?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(mediaId) {
        lyrics.value = mediaId?.let { dao.lyrics(it).first() }
        DelayedLyricsFetch(mediaId?.let { MediaRequest(it, metadata?.title?.toString() ?: it, metadata?.artist?.toString().orEmpty()) }, scope, lyrics, context, dao, 0).run()
    }
}
