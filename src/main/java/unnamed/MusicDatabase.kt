package unnamed

import androidx.room.withTransaction
import com.music.vivi.db.DatabaseDao
import com.music.vivi.db.InternalDatabase
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.RelatedSongMap
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity
import com.music.innertube.models.SongItem
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's database as the rest of the app holds it: the Room database and its DAO. */
class MusicDatabase(val internalDatabase: InternalDatabase) : PlaylistScope(internalDatabase.dao), TransactionArgs {
    val dao: DatabaseDao = internalDatabase.dao

    /** Runs the block in one transaction on the database's transaction executor. */
    fun query(block: MusicDatabase.() -> Unit) {
        internalDatabase.transactionExecutor.execute(DispatchedTask(17, internalDatabase, block, this))
    }

    /** Runs the suspending block in one transaction (the import's writes). */
    suspend fun execute(block: suspend (MusicDatabase) -> Any?) {
        internalDatabase.withTransaction { block(this) }
    }

    /** Runs a merged block (UpdateCheckSuspendLambda) on the database in one transaction. */
    suspend fun execute(block: UpdateCheckSuspendLambda) = execute { block.invoke(it) }

    /** Runs the block in one transaction on the calling thread. */
    fun transaction(block: MusicDatabase.() -> Unit) = internalDatabase.runInTransaction { block(this) }

    /** Runs a playlist song's move (MultiCaseSuspendLambda kind 12, on the main thread) in one transaction on an IO thread, waiting for it. */
    fun transaction(block: MoveTaskLambda) = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { val move: MusicDatabase.() -> Unit = block; transaction(move) }

    /** Writes the write-ahead log back into the database file (ActionSuspendLambda call site 4; the backup does it first). */
    fun checkpoint() {
        internalDatabase.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
    }

    fun update(playlist: PlaylistEntity) = dao.update(playlist)

    /** The stored album with its artists; null while the album is not in the database. */
    fun album(albumId: String): Flow<AlbumDetails?> = dao.album(albumId).map { album -> album?.let { AlbumDetails(it, dao.albumArtists(albumId)) } }

    fun insert(song: SongEntity) = dao.insert(song)

    fun update(song: SongEntity) = dao.update(song)

    /** Stores the song: added when the library lacks it, else its row updated. */
    fun upsert(song: SongEntity) {
        dao.insert(song)
        dao.update(song)
    }

    /** Stores a song of the music API as liked since likedDate, with its artists. */
    fun insert(song: SongItem, likedDate: LocalDateTime, isVideoSong: Boolean) {
        dao.insert(song.toSongEntity().copy(liked = true, likedDate = likedDate, isVideo = isVideoSong))
        storeArtists(song.toSongHolder())
    }

    /** Stores a song of the music API with its artists (kept when present). */
    fun insert(song: SongItem) {
        dao.insert(song.toSongEntity())
        storeArtists(song.toSongHolder())
    }

    /** The song's artists, stored (a stored artist kept as it is) and linked to the song in their order. */
    fun storeArtists(song: SongHolder) = song.artists.forEachIndexed { position, artist ->
        dao.insert(artist)
        dao.insert(SongArtistMap(song.id, artist.id, position))
    }

    fun insert(map: PlaylistSongMap) = dao.insert(map)

    fun insert(map: RelatedSongMap) = dao.insert(map)

    /** Puts the songs after the library playlist's last one, in their order. */
    fun addSongToPlaylist(playlist: Playlist, songIds: List<String>) {
        val end = dao.playlistSongMaps(playlist.playlist.id, 0).size
        songIds.forEachIndexed { index, id -> insert(PlaylistSongMap(playlistId = playlist.playlist.id, songId = id, position = end + index)) }
    }

    fun clearPlaylist(playlistId: String) = dao.clearPlaylist(playlistId)

    fun mostPlayedSongs(fromTimeStamp: Long, limit: Int, offset: Int = 0) = dao.mostPlayedSongs(fromTimeStamp, limit, offset)

    fun mostPlayedAlbums(fromTimeStamp: Long, limit: Int, offset: Int = 0) = dao.mostPlayedAlbums(fromTimeStamp, limit, offset)
}

/** A song of the music API as a row of the song table. */
fun SongItem.toSongEntity() = SongEntity(id, title, duration ?: -1, thumbnail.ifEmpty { null }, album?.id, album?.name)

/** A song of the music API as the library holds it: its row, its artists that have an id in their order, its album. */
fun SongItem.toSongHolder() = SongHolder(toSongEntity(), artists.filter { it.id != null }.map { ArtistEntity(it.id!!, it.name) },
    album?.let { AlbumEntity(it.id, title = it.name, songCount = 0, duration = 0) })

/** The database under the name the playlist edits use. */
typealias PlaylistWriter = MusicDatabase

/** A playlist row read where a playlist with its songs could be (the import reads only the row). */
val PlaylistEntity.playlist: PlaylistEntity get() = this
