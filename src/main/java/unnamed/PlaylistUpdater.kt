/*
 * When invoked with a PlaylistWriter, applies one of three edits to holder.playlist, chosen by
 * caseIndex. Indexes 0 and 1 write back a copy whose tenth property is null. Any other index first
 * writes playlist.toggleLike() if bookmarkedAt is set, then deletes the entity through writer.dao.
 */
package unnamed

import com.music.vivi.db.entities.PlaylistEntity

class PlaylistUpdater(
    val holder: FileHolder,
    val caseIndex: Int,
) : Function1<PlaylistWriter, Unit> {

    override fun invoke(writer: PlaylistWriter) {
        when (caseIndex) {
            0 -> {
                val playlist: PlaylistEntity = holder.playlist
                // Copy that keeps every property except the tenth, which is cleared
                writer.update(
                    playlist.copy(
                        playlist.component1(), playlist.component2(), playlist.component3(),
                        playlist.component4(), playlist.component5(), playlist.component6(),
                        playlist.component7(), playlist.component8(), playlist.component9(),
                        null,
                    ),
                )
            }
            // Identical to index 0, so both indexes lead to the same update.
            1 -> {
                val playlist: PlaylistEntity = holder.playlist
                // Copy that keeps every property except the tenth, which is cleared
                writer.update(
                    playlist.copy(
                        playlist.component1(), playlist.component2(), playlist.component3(),
                        playlist.component4(), playlist.component5(), playlist.component6(),
                        playlist.component7(), playlist.component8(), playlist.component9(),
                        null,
                    ),
                )
            }
            else -> {
                val playlist = holder.playlist
                // When bookmarkedAt is null the update is skipped and only the delete runs.
                if (playlist.bookmarkedAt != null) {
                    writer.update(playlist.toggleLike())
                }
                // The delete receives the entity as read from holder, not the toggled copy passed
                // to update.
                writer.dao.delete(playlist)
            }
        }
    }
}
