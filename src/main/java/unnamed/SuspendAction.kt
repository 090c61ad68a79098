/*
 * Dispatches on kind and casts payload to the type that branch expects, so a mismatched payload
 * throws ClassCastException.
 */
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.utils.completedLibrary
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs the suspend action selected by [kind] and returns its result. */
internal class SuspendAction(private val kind: Int, private val payload: Any? = null) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> (payload as suspend () -> Any?)()
            // Sends the entity's current liked flag along with its id.
            1 -> { val dbSong = (payload as SongEntity); YouTube.likeVideo(dbSong.id, dbSong.liked) }
            2 -> YouTube.playlist(payload as String).completedLibrary()
            // prepare runs before selectedText is read, and finished is set even when there is no
            // text or handler.
            3 -> { val n = payload as SelectionController; n.prepare(); n.selectedText()?.let { (text, selection) -> n.selectionHandler?.handleSelection(text, selection) }; n.finished = true; Unit }
            else -> { val t = payload as SuspendedRequest; suspendCancellableCoroutine<Unit> { cont -> t.state.shown.value = true; t.continuation = cont } }
        }
    }
}
