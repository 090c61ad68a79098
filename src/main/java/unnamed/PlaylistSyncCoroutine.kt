package unnamed

import com.music.spotify.models.SpotifyTrack
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Loads all tracks of a Spotify playlist page by page and converts them to local songs.
 */
private suspend fun loadSpotifyTracks(
    service: SpotifyRepository,
    playlistId: String,
): List<Song> {
    val items = mutableListOf<SpotifyTrack>()
    var offset = 0
    val limit = 100

    val initialResponse = service.request {
        playlistTracks(playlistId, limit, offset)
    }

    var response = initialResponse
    while (true) {
        items.addAll(
            response.items.mapNotNull { it.track },
        )
        // Stops once the next offset would reach the reported total. With a total of 250 and a
        // limit of 100, pages start at 0, 100 and 200, so three requests are made. A total of 0
        // still costs the first request.
        if (offset + limit >= response.total) break
        offset += limit
        response = service.request {
            playlistTracks(playlistId, limit, offset)
        }
    }

    return items.map { track ->
        val entity =
            SongEntity(
                "",
                track.name,
                track.durationMs / 1000,
                thumbnailUrl(track),
            )
        Song(
            entity,
            track.artists.map {
                ArtistEntity(
                    "",
                    it.name,
                )
            },
        )
    }
}

/** A track's cover: the first picture of its album. */
internal fun thumbnailUrl(track: SpotifyTrack): String? = track.album?.images?.firstOrNull()?.url

/** The import's block for one Spotify playlist: its tracks as local songs, page by page (loadSpotifyTracks). */
class PlaylistSyncCoroutine(val viewModel: ImportViewModel, val playlistId: String, continuation: Any?) : suspend (CoroutineScope) -> List<Song> {
    override suspend fun invoke(scope: CoroutineScope): List<Song> = loadSpotifyTracks(SpotifyRepository, playlistId)
}

/**
 * Asks one provider for the song's lyrics and sends usable results to the channel.
 */
private suspend fun resolveLyrics(
    provider: LyricsProvider,
    song: MediaMetadata,
    channel: SendChannel<LyricsResult>,
    index: Int,
) {
    // Errors from the provider or the channel are only printed, so one provider failing sends
    // nothing and does not stop the caller.
    try {
        provider.getLyrics(
            song.id,
            song.title,
            song.artists.joinToString { it.name },
            song.duration,
            song.album?.title,
        ).onSuccess { lyrics ->
            if (!lyrics.isBlank() && lyrics != "LYRICS_NOT_FOUND") {
                channel.send(
                    LyricsResult(
                        index,
                        provider.name,
                        lyrics,
                    ),
                )
            }
        }.onFailure {
            it.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The lyrics of the first provider, in list order, that has some for the song: each provider is asked in turn (resolveLyrics). */
internal suspend fun providerLyrics(song: MediaMetadata, providers: List<LyricsProvider>): LyricsResult? {
    val channel = Channel<LyricsResult>(Channel.UNLIMITED)
    providers.forEachIndexed { index, provider -> resolveLyrics(provider, song, channel, index) }
    channel.close()
    return channel.receiveCatching().getOrNull()
}
