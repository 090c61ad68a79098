/** DispatchingThunk case 6's names: the holder of a sync side, and the work that its typed code is launched as. */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Holds the sync side whose scope runs case 6's work. */
class SyncTask(@JvmField val syncer: PlaylistSyncTask)

/** The typed text's work for the sync side: PlaylistSyncTask's variant [kind] on the side's syncer (0 pairs with the text as the code). */
class PlaylistSyncWork(private val task: PlaylistSyncTask, private val text: String, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlaylistSyncTask(task.syncer, text, kind).run()
}
