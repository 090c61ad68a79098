/** The lists' scroll state under the names the scroll actions use. */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

typealias ScrollController = LazyListState
typealias ListScroller = LazyListState

suspend fun LazyListState.smoothScrollToIndex(index: Int) = animateScrollToItem(index)

suspend fun LazyListState.smoothScrollToTop(index: Int) = animateScrollToItem(index)

suspend fun LazyListState.scrollTo(index: Int) = scrollToItem(index)

fun LazyListState.firstVisibleIndex() = firstVisibleItemIndex

/** Marks the item at an index as the selected one. */
fun interface SelectionTarget {
    fun select(index: Int, selected: Boolean)
}
