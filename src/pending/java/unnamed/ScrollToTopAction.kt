package unnamed

suspend fun scrollToTop(
  canScrollUp: IndexState?,
  scrollState: ScrollController,
  wrapperForScroll: MutableState
) {
  // A null state counts the same as false, so nothing scrolls.
  if (canScrollUp?.value != true) return

  scrollState.smoothScrollToIndex(0)

  wrapperForScroll.value
    ?.savedStateStore()
    ?.saveValue(false, "scrollToTop")
}
