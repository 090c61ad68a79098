package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The lyrics page's search: its input, which starts as the playing song's title (SuspendActions variant 19) and is edited on the page. */
class LyricsViewModel : ViewModel() {
    @JvmField val input = SearchInput()
}

/** The text of a page's search input (the lyrics page's, a playlist's songs' search). */
class SearchInput {
    val text = mutableStateOf("")

    fun set(value: String) {
        text.value = value
    }
}
