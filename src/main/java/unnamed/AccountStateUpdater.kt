/*
 * Fetches account info and seven statistics for the window from fromTime to toTime concurrently,
 * then writes all of them into the store's state in one update. awaitAll returns results in
 * argument order, so each index below refers to one async block by position. The casts are
 * unchecked, so a block returning a different type fails only when its value is used.
 */
package unnamed

import com.music.innertube.models.AccountInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

@Suppress("UNCHECKED_CAST")
suspend fun AccountStore.update(fromTime: Long, toTime: Long) = coroutineScope {
    val awaited = awaitAll(
        async(block = AccountInfoRequest(2, null, 3)),
        async(block = AccountStatQuery(this@update, fromTime, toTime, null, 2)),
        async(block = AccountStatQuery(this@update, fromTime, toTime, null, 1)),
        async(block = AccountStatQuery(this@update, fromTime, toTime, null, 0)),
        async(block = AccountStatQuery(this@update, fromTime, toTime, null, 6)),
        async(block = AccountStatQuery(this@update, fromTime, toTime, null, 5)),
        async(block = AccountStatQuery(this@update, fromTime, toTime, null, 4)),
        async(block = AccountStatQuery(this@update, fromTime, toTime, null, 3)),
    )
    // Index 1 is the query with code 2, index 2 is the query with code 1, and index 3 is the query
    // with code 0.
    val artists = awaited[1] as List<ValueRecord>
    val albums = awaited[3] as List<ValueRecord>
    val songs = awaited[2] as List<ValueRecord>
    state.update {
        val accountInfo = awaited[0] as AccountInfo?
        val firstAlbum = albums.firstOrNull()
        val totalCount = awaited[4] as Int
        val standalonePlaylistCount = awaited[5] as Int
        val userPlaylistCount = awaited[6] as Int
        // Index 7 is the last async block, the query with code 3.
        val totalValue = awaited[7] as Long

        // The copy arguments are positional, so their order must match the state class's
        // constructor parameters. The total is reduced with integer division: 7,290,000 becomes
        // 7,290, then 121, because the remainder is dropped.
        it.copy(
            accountInfo,
            totalValue / 1000L / 60L,
            artists,
            songs,
            albums,
            firstAlbum,
            totalCount,
            standalonePlaylistCount,
            userPlaylistCount,
        )
    }
}
