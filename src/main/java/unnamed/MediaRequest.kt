/** A song to hand to a remote player: its media id and the label shown for it (with its artist where the lyrics lookup needs them). */
package unnamed

import androidx.media3.common.MediaItem

data class MediaRequest(val mediaId: String, val label: String, val artist: String = "") {
    /** The media id, under the name the song lookup reads. */
    val id: String get() = mediaId
}

/** The request for a queued item; null for an item without a media id. */
fun toMediaRequest(item: MediaItem): MediaRequest? =
    item.mediaId.takeIf { it.isNotEmpty() }?.let { MediaRequest(it, item.mediaMetadata.title?.toString() ?: it) }
