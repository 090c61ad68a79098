package unnamed

import kotlinx.coroutines.CoroutineScope

/** Kind 1 (DispatchLambda 16, the history page's confirmed Clear): every play of the history is deleted. */
class DatabaseTask(private val kind: Int, completion: Any?, private val database: MusicDatabase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.dao.clearListenHistory()
    }
}
