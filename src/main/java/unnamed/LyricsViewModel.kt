package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The lyrics page's search: its input, which starts as the playing song's title (SuspendActions variant 19) and is edited on the page. */
class LyricsViewModel : ViewModel() {
    @JvmField val input = LyricsSearchInput()
}

/** The text of the lyrics search's input. */
class LyricsSearchInput {
    val text = mutableStateOf("")

    fun set(value: String) {
        text.value = value
    }
}
