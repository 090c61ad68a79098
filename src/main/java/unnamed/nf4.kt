/** A play that lasted past the minimum, written to the history: the song's row (kept when present), then LambdaDispatcher kind 16 (its play time and one event). */
package unnamed

import androidx.media3.common.MediaItem
import com.music.vivi.db.entities.SongEntity

class nf4(private val mediaItem: MediaItem, private val stats: wn6, private val branch: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        database.insert(mediaItem)
        LambdaDispatcher(mediaItem, stats, branch).invoke(database)
    }
}

/** Stores the player's item as a song row with its song's artists (its tag), kept when there (the history's write, and MusicService's on each item change). */
fun MusicDatabase.insert(mediaItem: MediaItem) {
    dao.insert(SongEntity(mediaItem.mediaId, mediaItem.mediaMetadata.title?.toString().orEmpty(), thumbnailUrl = mediaItem.mediaMetadata.artworkUri?.toString()))
    (mediaItem.localConfiguration?.tag as? SongHolder)?.let(::storeArtists)
}
