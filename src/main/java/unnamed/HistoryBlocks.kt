/** The history page's database blocks: its confirmed Clear (DispatchLambda 16) and its picked plays' removal (DispatchLambda 18). */
package unnamed

import androidx.compose.runtime.State
import com.music.vivi.db.entities.EventWithSong
import kotlinx.coroutines.CoroutineScope

/** Kind 1 (DispatchLambda 16, the history page's confirmed Clear): every play of the history is deleted. */
class DatabaseTask(private val kind: Int, completion: Any?, private val database: MusicDatabase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.dao.clearListenHistory()
    }
}

/** Kind 2 (DispatchLambda 18): the plays of the history's list (the state) whose event ids are picked (the list) are deleted. */
class StateListAction(private val kind: Int, private val state: State<*>, private val ids: List<*>) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) =
        (state.value as List<*>).map { it as EventWithSong }.filter { it.event.id in ids }.forEach { database.dao.delete(it.event) }
}
