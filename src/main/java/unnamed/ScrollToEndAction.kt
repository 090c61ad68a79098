/*
 * Smoothly scrolls a controller to a list's last or first item. Both functions do nothing for an
 * empty list, where no index exists.
 */
package unnamed

suspend fun scrollToEnd(
  smoothlyScrollToIndex: List<Any?>,
  scrollState: ScrollController
) {
  if (smoothlyScrollToIndex.isNotEmpty()) {
    // For five items this is 4.
    val lastIndex = smoothlyScrollToIndex.size - 1
    scrollState.smoothScrollToIndex(lastIndex)
  }
}

suspend fun scrollToStart(
  items: List<Any?>,
  scrollState: ScrollController
) {
  if (items.isNotEmpty()) {
    scrollState.smoothScrollToTop(0)
  }
}
