/** A text selection that SuspendAction finishes: the selected text, if any, goes to [selectionHandler]. */
package unnamed

import androidx.compose.ui.text.TextRange

abstract class SelectionController {
    var selectionHandler: SelectionHandler? = null
    var finished = false

    /** Brings the selection up to date before it is read. */
    abstract fun prepare()

    /** The selected text and its range, or null when nothing is selected. */
    abstract fun selectedText(): Pair<String, TextRange>?
}

/** Takes the finished selection. */
fun interface SelectionHandler {
    fun handleSelection(text: String, selection: TextRange)
}
