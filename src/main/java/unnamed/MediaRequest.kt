/** A song to hand to a remote player: its media id and the label shown for it (with its artist where the lyrics lookup needs them). */
package unnamed

import androidx.media3.common.MediaItem

data class MediaRequest(val mediaId: String, val label: String, val artist: String = "", val duration: Int = -1, val album: MediaAlbum? = null,
    val thumbnailUrl: String? = null, val setVideoId: String? = null) {
    /** The media id, under the name the song lookup reads. */
    val id: String get() = mediaId
    /** The label and the artists, under the names the lyrics providers are asked by. */
    val title: String get() = label
    val artists: List<MediaArtist> get() = if (artist.isEmpty()) emptyList() else listOf(MediaArtist(artist))
}

/** A song's artist and album as its metadata names them. */
data class MediaArtist(val name: String)
data class MediaAlbum(val id: String?, val title: String)

/** The request for a queued item; null for an item without a media id. */
fun toMediaRequest(item: MediaItem): MediaRequest? =
    item.mediaId.takeIf { it.isNotEmpty() }?.let { MediaRequest(it, item.mediaMetadata.title?.toString() ?: it) }
