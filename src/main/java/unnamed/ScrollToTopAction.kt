/*
 * Scrolls to index 0 only when canScrollUp holds true, returning early on a null state or value,
 * then sets the entry's saved "scrollToTop" flag to false.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

suspend fun scrollToTop(
  canScrollUp: State<Boolean?>?,
  scrollState: ScrollController,
  wrapperForScroll: State<NavBackStackEntry?>
) {
  if (canScrollUp?.value != true) return

  scrollState.smoothScrollToIndex(0)

  wrapperForScroll.value
    ?.savedStateHandle
    ?.set("scrollToTop", false)
}
