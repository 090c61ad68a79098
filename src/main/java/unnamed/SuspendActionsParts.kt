/**
 * The names that SuspendActions' variants 0, 2, 13, 18 and 27 use: a view model's scope, the charts page's model and its loader, and the holders the bodies hand their values to.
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
import kotlin.coroutines.Continuation

/** The scope a view model's loads run in. */
object ScopeUtils {
    @JvmStatic
    fun scopeFor(model: ViewModel): CoroutineScope = model.viewModelScope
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
