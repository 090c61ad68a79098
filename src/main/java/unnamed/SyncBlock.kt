package unnamed

import com.music.vivi.db.DatabaseDao
import kotlinx.coroutines.CoroutineScope

/**
 * The library playlist page's songs, read on IO (flowSyncCoroutine): kind 0 collects the playlist's songs in their order
 * into the page's produced state for as long as the page shows them. No file builds kind 1.
 */
class SyncBlock(val collector: ContextualFlow, val target: DatabaseDao, val source: FileHolder, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 0) { "kind $kind is built by no file" }
        target.playlistSongs(source.playlist.id).collect { collector.value = it }
    }
}
