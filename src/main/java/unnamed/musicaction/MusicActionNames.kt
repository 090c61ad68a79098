/**
 * What MusicActionCoroutine's cases 0, 2, 4, 12, 13, 15, 16, 17, 20, 21, 26 and 27 hand their work to, under the names its lines use
 * (in a package of their own: other files of the first commit use some of these names for other things).
 */
package unnamed.musicaction

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.music.innertube.models.AlbumItem
import com.music.innertube.YouTube
import com.music.innertube.pages.AlbumPage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AlbumDetails
import unnamed.AlbumQueries
import unnamed.AlbumRepository
import unnamed.MusicActionCoroutine
import unnamed.MusicDatabase

/** A write to the database; case 0 runs it on IO in one transaction (ContextBlock 13). */
fun interface WriteRequest {
    fun write(database: MusicDatabase)
}

/** A value that changes over time; case 2 hands each value to a listener. */
class StateOwner(val state: Flow<Any?>)

fun interface StateListener {
    fun onChanged(value: Any?)
}

class StateCollector(private val kind: Int, private val listener: StateListener) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        check(kind == 12) { "kind $kind" }
        listener.onChanged(value)
    }
}

/** Case 4 forwards each event of a source to a sink: the lyrics page's signal that the translation was cleared. */
typealias EventSource = unnamed.LyricsSyncService.Signal

fun interface EventSink {
    fun post(event: Any?)
}

class EventForwarder(private val sink: EventSink, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        check(kind == 4) { "kind $kind" }
        sink.post(value)
    }
}

/** The shared holder that case 12 clears before it starts its work. */
object GlobalReference {
    val holder = AtomicReference<Any?>()
}

/** Work that cases 12 and 13 launch on IO. */
fun interface IoWorkSource {
    suspend fun work()
}

fun interface IoJobSource {
    suspend fun run()
}

class IoWorkBlock(private val source: IoWorkSource, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 12) { "kind $kind" }
        source.work()
    }
}

class IoJobBlock(private val source: IoJobSource, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 1) { "kind $kind" }
        source.run()
    }
}

/** Five loads of a page's content, by kind (4 to 8); case 15 runs them at once and waits for all. */
fun interface ContentLoader {
    suspend fun load(kind: Int): Any?
}

class ContentLoadBlock(private val loader: ContentLoader, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loader.load(kind)
}

/** Case 16: a result awaited, then the action that follows it. */
typealias AwaitTarget = Deferred<*>
typealias FollowUpAction = Runnable

/** Case 17: a load, with its end reported whether it succeeds or not. */
fun interface SetLoader {
    suspend fun load()
}

/** Case 26: a request by id whose failure yields null. */
fun interface ResultFetcher {
    suspend fun fetch(id: String): Result<*>
}

/**
 * Case 27's collector: a catalogue album that the database lacks is stored, with its songs and artists, from the
 * catalogue's page (fetched by case 26, written by case 0); a stored album is kept as it is.
 */
class AlbumCollector(private val album: AlbumItem, private val database: MusicDatabase, private val kind: Int) : FlowCollector<AlbumDetails?> {
    override suspend fun emit(value: AlbumDetails?) {
        check(kind == 18) { "kind $kind" }
        if (value != null) return
        val page = MusicActionCoroutine(ResultFetcher { YouTube.album(it) }, album.id, 26).invoke(null) as AlbumPage? ?: return
        MusicActionCoroutine(database, WriteRequest { AlbumRepository.saveAlbum(AlbumRepository(AlbumQueries(it)), null, page, null, it) }, 0).invoke(null)
    }
}

/** Case 20: after its second's wait, a step run on the context's main thread, and what follows it or its failure. */
object ContextUtils {
    fun runWithCallbacks(context: Context, onDone: Runnable, onFailure: (Throwable) -> Unit) =
        ContextCompat.getMainExecutor(context).execute { runCatching(onDone::run).onFailure(onFailure) }
}

/** Sets the state it is handed: the step is done. */
class StateCallback(private val state: unnamed.StateHolder, private val context: Context) : Runnable {
    override fun run() {
        state.value = true
    }
}

/** A failed step (kind 7): the state is cleared and the failure shown. */
class ContextCallback(private val context: Context, private val state: unnamed.StateHolder, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        state.value = false
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
    }
}
