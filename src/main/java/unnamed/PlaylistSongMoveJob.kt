/*
 * Reorders a song in the remote YouTube playlist by passing the setVideoId of the song at position
 * and of the anchor song it goes before.
 */
package unnamed

import com.music.innertube.YouTube
import com.music.vivi.db.entities.PlaylistSongMap

class PlaylistSongMoveJob(
    private val queryHolder: QueryHolder,
    private val editor: PlaylistEditor,
    private val position: Int,
    private val shift: Int
) {
    suspend fun run() {
        val items: List<PlaylistSongMap> = queryHolder.playlistSongMaps(editor.playlistId, 0)

        // With position 2 and shift 5 the anchor is index 6. With position 7 and shift 5 it is
        // index 5.
        val before = items.getOrNull(if (position <= shift) shift + 1 else shift)
        val beforeSetVideoId = before?.setVideoId

        val item = items.getOrNull(position)

        if (item != null) {
            val setVideoId = item.setVideoId
            if (setVideoId != null) {
                val browseId = editor.state.playlist.value?.entity?.browseId
                YouTube.moveSongPlaylist(browseId!!, setVideoId, beforeSetVideoId)
            }
        }
    }
}
