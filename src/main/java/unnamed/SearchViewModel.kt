package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.music.innertube.YouTube
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class SearchViewModel(
    val context: Context,        savedStateHandle: SavedStateHandle
) : ViewModel() {
    // Falls back to the raw value when it is not valid URL encoding
    val query: String = try {
        // "query" must be present. Otherwise !! throws NullPointerException here and again in the
        // fallback.
        URLDecoder.decode(savedStateHandle.get<String>("query")!!, "UTF-8")
    } catch (e: IllegalArgumentException) {
        savedStateHandle.get<String>("query")!!
    }
    val filter = MutableStateFlow<YouTube.SearchFilter?>(null)

    /** The query's summary, shown with no filter (MultiActionLambda2 kind 19). */
    val summaryPage = mutableStateOf<com.music.innertube.pages.SearchSummaryPage?>(null)

    /** The chosen filter's results. */
    val itemsPage = mutableStateOf<ItemsPage?>(null)
    private val mutex = Mutex()

    init {
        // The search task starts on construction and is cancelled with viewModelScope.
        viewModelScope.launch(block = SearchViewModelTask(this, 0))
    }
}
