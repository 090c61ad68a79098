/** The blocks of the song menu's actions (MultiActionLambda kinds 12, 13, 14 and 5's MusicActionCoroutine 8): the database's part and the account's. */
package unnamed

import androidx.compose.runtime.State
import com.music.innertube.models.SongItem
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** The library's part of a song's library row: kind 2 takes the song out of the library, kind 3 stores it with its artists and puts it in. */
class qb5(private val song: SongItem, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        if (kind == 2) database.dao.inLibrary(song.id, null)
        else {
            database.insert(song)
            database.dao.inLibrary(song.id, LocalDateTime.now())
        }
    }
}

/** A stored song takes the details the music API gives it now (MusicActionCoroutine 8): title, length, thumbnail, album, artists. */
class QueuedSongBlock(private val song: SongHolder, private val item: SongItem, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        val fresh = item.toSongEntity()
        database.update(song.song.copy(title = fresh.title, duration = fresh.duration, thumbnailUrl = fresh.thumbnailUrl ?: song.song.thumbnailUrl,
            albumId = fresh.albumId ?: song.song.albumId, albumName = fresh.albumName ?: song.song.albumName))
        database.storeArtists(item.toSongHolder())
    }
}

/** The account's part of a song's library row (kind 7): takes the song out of the account's library, or adds it (LibraryToggleTask 2, 3). */
class cp(private val song: SongItem, private val inLibrary: Boolean, completion: Continuation<*>?, private val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { LibraryToggleTask(if (inLibrary) 2 else 3, listOf(song)).run() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** A song's Like (kind 15): the stored song, or the song stored now, takes or loses its like, and the account follows (SyncUtils.syncSong). */
class tc8(private val kind: Int, private val librarySong: State<SongHolder?>, private val song: SongItem, private val syncUtils: SyncUtils) :
    (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        val stored = librarySong.value?.song
        val liked = if (stored == null) song.toSongEntity().localToggleLike().also { database.insert(song); database.update(it) } else stored.localToggleLike().also { database.update(it) }
        syncUtils.syncSong(liked)
    }
}

/**
 * A catalogue song's menu step that MultiActionLambda kind 14 launches (kind 3): the song, with its artists, stored in the
 * database off the main thread (a stored song is kept as it is), then the menu's two callbacks in order.
 */
class ow9(private val song: SongItem, private val first: n83, private val second: n83, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val database = (com.music.vivi.App.context as com.music.vivi.App).database
            if (database.dao.song(song.id).first() == null) database.transaction { insert(song) }
        }
        first.invoke()
        second.invoke()
    }
}
