/** The browse page's view model: the title and the items of a catalogue page, loaded on creation. */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BrowseViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val browseId: String? = savedStateHandle.get<String>("browseId")
    /** A mood's or genre's page asks with its params ("youtube_browse/{browseId}?params="). */
    val params: String? = savedStateHandle.get<String>("params")
    val queryText = MutableStateFlow<String?>(null)
    val uiState = MutableStateFlow<List<Any?>?>(null)

    init {
        viewModelScope.launch(block = BrowseContinuation(this))
    }
}
