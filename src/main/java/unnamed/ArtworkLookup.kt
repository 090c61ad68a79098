/*
 * Picks artwork for a media item from one of several sources chosen by ArtworkSource. Title and
 * artist come from the item's media metadata, and the album comes from the SongHolder tag when
 * present, otherwise from the metadata. Each branch walks the candidate pairs and returns the
 * first result with a non-blank url. AUTO also requires ArtworkMatcher to accept that result. If
 * nothing qualifies, the result is null.
 */
package unnamed

import androidx.media3.common.MediaItem
import com.music.vivi.canvas.CanvasArtwork

internal suspend fun lookupArtwork(
    item: MediaItem,
    source: ArtworkSource,
    lookupKey: String,
): CanvasArtwork? {
    val r = item.localConfiguration?.tag as? SongHolder
    val u = item.mediaMetadata
    // The tag's album title wins over the metadata. album stays null when both are missing, and
    // albumName below turns that into an empty string for the calls that take a non-null album.
    val album = (r?.album?.title ?: u.albumTitle)?.toString()
    val title = u.title?.toString() ?: ""
    val artist = u.artist?.toString() ?: ""
    val albumName = album ?: ""
    println("CanvasFetch: Song='$title' (raw='$title'), Artist='$artist' (raw='$artist'), Album='$album'")
    // Holds one title-artist pair. If either is blank the list is empty, every loop below is
    // skipped, and the function returns null without any lookup.
    val lookupCandidates = listOf(title to artist)
        .filter { !it.first.isBlank() && !it.second.isBlank() }
    return when (source) {
        ArtworkSource.LIBRARY_ONLY -> {
            for ((lt, la) in lookupCandidates) {
                val a = CanvasLookup.find(lt, la, album, lookupKey)
                if (a != null && !a.url.isNullOrBlank()) {
                    return a
                }
            }
            null
        }

        ArtworkSource.LASTFM_ONLY -> {
            for ((lt, la) in lookupCandidates) {
                val a = CanvasRepository.findArtwork(lt, la, albumName)
                if (a != null && !a.url.isNullOrBlank()) {
                    return a
                }
            }
            null
        }

        ArtworkSource.DEEZER_ONLY -> {
            for ((lt, la) in lookupCandidates) {
                val a = CanvasSearch.search(lt, la, album)
                if (a != null && !a.url.isNullOrBlank()) {
                    return a
                }
            }
            null
        }

        // Tries every source in turn and only accepts artwork that matches the track
        ArtworkSource.AUTO -> {
            for ((lt, la) in lookupCandidates) {
                // For each candidate the order is CanvasLookup, then CanvasSearch, then
                // CanvasRepository. A hit that the matcher rejects falls through to the next
                // source.
                val a = CanvasLookup.find(lt, la, album, lookupKey)
                if (a != null && !a.url.isNullOrBlank() && ArtworkMatcher.matches(
                        a,
                        lt,
                        la,
                        albumName
                    )
                ) {
                    return a
                }
                val b = CanvasSearch.search(lt, la, album)
                if (b != null && !b.url.isNullOrBlank() && ArtworkMatcher.matches(
                        b,
                        lt,
                        la,
                        albumName
                    )
                ) {
                    return b
                }
                val c = CanvasRepository.findArtwork(lt, la, albumName)
                if (c != null && !c.url.isNullOrBlank() && ArtworkMatcher.matches(
                        c,
                        lt,
                        la,
                        albumName
                    )
                ) {
                    return c
                }
            }
            null
        }
    }
}
