/*
 * Calls YouTube.toggleSongLibrary for each song, with kind choosing the element type and the flag.
 * Kinds 0 and 1 cast elements to SongRecord; kind 2 and all others cast to SongItem. Kinds 0 and 2
 * pass false, the rest pass true.
 */
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.models.SongItem

/** Adds songs to or removes them from the library. */
internal class LibraryToggleTask(private val kind: Int, private val songs: List<Any>) {
    suspend fun run() {
        when (kind) {
            0 -> songs.forEach {
                YouTube.toggleSongLibrary((it as SongRecord).entity.id, false)
            }
            // Only songs whose entity.inLibrary is null are toggled.
            1 -> songs.filter {
                (it as SongRecord).entity.inLibrary == null
            }.forEach {
                YouTube.toggleSongLibrary((it as SongRecord).entity.id, true)
            }
            2 -> songs.forEach {
                YouTube.toggleSongLibrary(
                    (it as SongItem).id,
                    false
                )
            }
            else -> {
                // Every song is prepared before any toggle call is made.
                songs.forEach { prepareSong(it as SongItem) }
                songs.forEach {
                    YouTube.toggleSongLibrary(
                        (it as SongItem).id,
                        true
                    )
                }
            }
        }
    }
}
