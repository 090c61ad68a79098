/** A stored song's menu (DispatchLambda 22 shows it through SongMenuContent) and the database blocks of its rows. */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.music.innertube.YouTube
import com.music.vivi.App
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import com.vivi.music.desktop.R
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

/** A stored song's menu: play it next (DispatchLambda 25, by id to the player), like it (21), put it in or take it out of the library (23), share its link (14). */
@Composable
fun StoredSongMenu(song: SongHolder) {
    val menu = LocalMenuActions.current?.first ?: return
    val context = LocalContext.current
    val app = context.applicationContext as App
    val database = app.database
    val syncUtils = remember { SyncUtils(database) }
    val stored = remember(song.song.id) { database.dao.song(song.song.id) }.collectAsState(song).value ?: song
    Text(stored.song.title)
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
    if (player != null) TextButton({ DispatchLambda(25, n83 { menu.dismiss() }, player.songCommands, stored).invoke() }) { Text(stringResource(R.string.play_next)) }
    TextButton({ DispatchLambda(21, stored, database, syncUtils).invoke(); menu.dismiss() }) { Text(stringResource(R.string.like)) }
    TextButton({ DispatchLambda(23, stored, database, app.applicationScope).invoke(); menu.dismiss() }) {
        Text(stringResource(if (stored.song.inLibrary != null) R.string.remove_from_library else R.string.add_to_library))
    }
    TextButton({ DispatchLambda(14, context, n83 { menu.dismiss() }, "https://music.youtube.com/watch?v=${stored.song.id}").invoke() }) { Text(stringResource(R.string.share)) }
}

/** The stored song's row written as it is now (kind 2: after its like was toggled). */
class SongEntityAction(private val song: SongEntity, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) = database.update(song)
}

/** Kind 3: the stored song leaves the library when it is in it, else joins it now. */
class SongItemAction(private val item: SongHolder, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) =
        database.dao.inLibrary(item.song.id, if (item.song.inLibrary != null) null else LocalDateTime.now())
}

/** Kind 29: the play taken out of the history. */
class EventAction(private val kind: Int, private val event: Event) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) = database.dao.delete(event)
}

/** Kind 11: the song's library token sent to the account, so the account's library follows. */
class LibraryTokenTask(private val token: String, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        YouTube.feedback(listOf(token))
    }
}
