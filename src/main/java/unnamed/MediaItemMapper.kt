/** Turns the music API's songs into the player's media items (media id as URI and cache key, the song as tag), and reads the current one back. */
package unnamed

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import androidx.media3.exoplayer.ExoPlayer
import com.music.innertube.models.SongItem

object MediaItemMapper {
    @JvmStatic
    fun toMediaItem(song: SongItem): MediaItem = MediaItem.Builder().setMediaId(song.id).setUri(song.id).setCustomCacheKey(song.id)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(song.title).setArtist(song.artists.joinToString { it.name })
            .setArtworkUri(song.thumbnail.ifEmpty { null }?.toUri()).build())
        .setTag(song.toSongHolder()).build()

    /** A song of the library, as the player plays it. */
    @JvmStatic
    fun toMediaItem(song: SongHolder): MediaItem = MediaItem.Builder().setMediaId(song.song.id).setUri(song.song.id).setCustomCacheKey(song.song.id)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(song.song.title).setArtist(song.artists.joinToString { it.name })
            .setArtworkUri(song.song.thumbnailUrl?.toUri()).build())
        .setTag(song).build()
}

object PlayerUtils {
    /** The current song's id and title. */
    data class Metadata(val id: String, val title: String)

    /** The player's audio offload, on or off (SuspendActions' default variant, at the service's start). */
    @JvmStatic
    fun applyFlag(player: ExoPlayer, enabled: Boolean) {
        val mode = if (enabled) AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED else AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_DISABLED
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setAudioOffloadPreferences(AudioOffloadPreferences.Builder().setAudioOffloadMode(mode).build()).build()
    }

    fun getCurrentMetadata(player: Player): Metadata? =
        player.currentMediaItem?.let { Metadata(it.mediaId, it.mediaMetadata.title?.toString().orEmpty()) }
}
