package unnamed

import com.music.vivi.db.entities.PlaylistEntity

/** A playlist as the playlist screens hold it. */
data class FileHolder(val playlist: PlaylistEntity)
