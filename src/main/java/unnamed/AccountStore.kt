/** The account summary screen's store: the signed-in account and the listening statistics of a period, and the queries that fill them. */
package unnamed

import com.music.innertube.models.AccountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

class AccountStore(val database: MusicDatabase) {
    val state = MutableStateFlow(AccountSummary())
}

/** An item of the top lists: a song (SongHolder), an album (Podcast) or an artist (ArtistEntity). */
typealias ValueRecord = Any

data class AccountSummary(
    val accountInfo: AccountInfo? = null,
    val totalListenMinutes: Long = 0,
    val topArtists: List<ValueRecord> = emptyList(),
    val topSongs: List<ValueRecord> = emptyList(),
    val topAlbums: List<ValueRecord> = emptyList(),
    val topAlbum: ValueRecord? = null,
    val songCount: Int = 0,
    val localPlaylistCount: Int = 0,
    val accountPlaylistCount: Int = 0,
)

/** Loads the signed-in account's info (one retry), or null (kind 3, the one the summary uses). */
class AccountInfoRequest(arity: Int, completion: Continuation<Any?>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = AccountInfoCoroutine().fetchAccountInfo().getOrNull()
}

/** One statistic of the period from fromTime to toTime; kind picks which. */
class AccountStatQuery(
    private val store: AccountStore,
    private val fromTime: Long,
    private val toTime: Long,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao = store.database.dao
        return when (kind) {
            0 -> dao.mostPlayedAlbums(fromTime, TOP_LIMIT, 0, toTime).first()
            1 -> dao.mostPlayedSongs(fromTime, TOP_LIMIT, 0, toTime).first()
            2 -> dao.mostPlayedArtists(fromTime, TOP_LIMIT, toTime).first()
            3 -> dao.getTotalPlayTimeInRange(fromTime, toTime).first() ?: 0L
            4 -> dao.accountPlaylistCount().first()
            5 -> dao.localPlaylistCount().first()
            else -> dao.getUniqueSongCountInRange(fromTime, toTime).first()
        }
    }

    private companion object {
        const val TOP_LIMIT = 10
    }
}
