/** The blocks of the picked songs' menu (MultiActionLambda kinds 0 to 2): the database's part and the account's. */
package unnamed

import com.music.vivi.db.entities.PlaylistSongMap
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Like all (kind 9): when every picked song is liked they all lose their like, else those not liked take it; the account follows (SyncUtils.syncSong). */
class od0(private val songs: List<*>, private val allLiked: Boolean, private val syncUtils: SyncUtils, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) =
        songs.map { (it as SongHolder).song }.filter { it.liked == allLiked }.forEach { song ->
            val toggled = song.localToggleLike()
            database.update(toggled)
            syncUtils.syncSong(toggled)
        }
}

/** Remove from playlist (kind 13): each picked row, in the order of the playlist, goes out and the rows after it close up; removed counts those gone. */
class zr6(private val maps: List<*>, private val removed: Ref.IntRef, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) =
        maps.map { it as PlaylistSongMap }.sortedBy { it.position }.forEach { map ->
            // The row stands removed rows higher than it was picked.
            val position = map.position - removed.element
            database.dao.delete(map)
            database.dao.playlistSongMaps(map.playlistId, position + 1).forEach { database.dao.update(it.copy(position = it.position - 1)) }
            removed.element++
        }
}

/** The library's part of the picked songs' library row: kind 5 takes them out of the library, kind 6 puts them in. */
class lj(private val kind: Int, private val songs: List<*>) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) =
        songs.forEach { database.dao.inLibrary((it as SongHolder).song.id, if (kind == 5) null else LocalDateTime.now()) }
}

/** The account's part of that row: flag 0 takes the songs out of the account's library, 1 adds those not in it (LibraryToggleTask 0, 1). */
class mu7(private val songs: List<*>, completion: Continuation<*>?, private val flag: Int) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { LibraryToggleTask(if (flag == 0) 0 else 1, songs.filterNotNull()).run() }.startCoroutineUninterceptedOrReturn(continuation)
}
