/*
 * Scrolls the list offset items past its first visible index, then selects index.
 */
package unnamed

class ListScrollJob(
    private val scroller: ListScroller,
    private val offset: Int,
    private val selection: SelectionTarget,
    private val index: Int
) {
    suspend fun run() {
        scroller.scrollTo(scroller.firstVisibleIndex() + offset)
        selection.select(index, true)
    }
}
