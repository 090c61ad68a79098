/**
 * The names that SuspendActions' variants 0, 2, 9, 12, 13, 18 and 27 use: a view model's scope, the charts page's model and its loader, and the holders the bodies hand their values to.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.music.innertube.YouTube
import com.music.innertube.pages.ChartsPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.music.vivi.App
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The scope a view model's loads run in. */
object ScopeUtils {
    @JvmStatic
    fun scopeFor(model: ViewModel): ScopeProvider = object : ScopeProvider, CoroutineScope by model.viewModelScope {}
}

/** A view model's scope, as variants 1 and 12 hold it. */
interface ScopeProvider : CoroutineScope

/** The shared dispatchers as the first commit's Java reads them: Default (read, and left unused, by variant 12) and IO. */
class DefaultDispatcher(dispatcher: CoroutineDispatcher) : CoroutineContext by dispatcher

object CoroutineContexts {
    @JvmField val defaultContext = DefaultDispatcher(Dispatchers.Default)
}

object DispatcherSet {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
}

/**
 * The library playlist page's songs played (variant 12 launches kind 17 on IO in the page's view model's scope): read from the
 * database, then played in their order as a queue named after the playlist (CreateQueueTask), on the main thread.
 */
class SuspendTaskContinuation(private val player: PlayerHolder, private val viewModel: PlaylistViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playlist = viewModel.playlist.value?.playlist ?: return
        val songs = (App.context as App).database.dao.playlistSongs(playlist.id).first()
        withContext(Dispatchers.Main) { CreateQueueTask(player, File(playlist.name), songs, 0).invoke() }
    }
}

/** Items that arrive one by one, and the list of those gathered so far (variant 9). */
class ItemsHolder(@JvmField val items: Flow<Any?>, @JvmField val gathered: MutableState<List<Any?>>)

/** Variant 9's collect (kind 27): each item that arrives joins the run's fresh list, and the holder shows the list so far. */
class CollectStep(private val holder: ItemsHolder, private val list: MutableList<Any?>, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.items.collect { list.add(it); holder.gathered.value = list.toList() }
    }
}

/** The charts page's model: the music API's charts once loaded (SuspendActions variant 2 loads them while none is held). */
class ChartsHolder : ViewModel() {
    val chartsPage = mutableStateOf<ChartsPage?>(null)

    init {
        viewModelScope.launch { (SuspendActions(this@ChartsHolder, StateHolder(chartsPage), null, 2) as suspend CoroutineScope.() -> Unit).invoke(this) }
    }
}

/** Loads the charts page into its model (kind 6), off the main thread; a failure leaves the model without a page. */
class ChartsLoader(val holder: ChartsHolder, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { YouTube.charts() }.onSuccess { holder.chartsPage.value = it }.onFailure { it.printStackTrace() }
    }
}

/** A Compose state as variant 0 copies it: read with get, written with set. */
class ValueHolder(state: MutableState<Any?>) {
    var value by state

    fun get(): Any? = value

    fun set(value: Any?) {
        this.value = value
    }
}

/** A time in milliseconds kept as Compose state (variant 13 records the current time in it). */
class TimestampHolder(private val state: MutableLongState) {
    fun set(value: Long) {
        state.longValue = value
    }
}

/** Takes a time in milliseconds (variant 18: the start of the day the chosen number of weeks back). */
fun interface LongSink {
    fun accept(value: Long)
}
