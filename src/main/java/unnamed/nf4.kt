/** A play that lasted past the minimum, written to the history: the song's row (kept when present) and one event of its play time. */
package unnamed

import androidx.media3.common.MediaItem
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime

class nf4(private val mediaItem: MediaItem, private val stats: wn6, private val branch: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        database.dao.insert(SongEntity(mediaItem.mediaId, mediaItem.mediaMetadata.title?.toString().orEmpty(),
            thumbnailUrl = mediaItem.mediaMetadata.artworkUri?.toString()))
        database.dao.insert(Event(songId = mediaItem.mediaId, timestamp = LocalDateTime.now(), playTime = stats.stats.totalPlayTimeMs))
    }
}
