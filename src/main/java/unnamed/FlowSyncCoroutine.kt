/*
 * Runs a SyncBlock on the IO dispatcher, with mode 0 for kind 0 and mode 1 for any other kind.
 */
package unnamed

import com.music.vivi.db.DatabaseDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flowSyncCoroutine(collector: ContextualFlow, target: DatabaseDao, source: FileHolder, kind: Int) {
    withContext(Dispatchers.IO, SyncBlock(collector, target, source, null, if (kind == 0) 0 else 1))
}
