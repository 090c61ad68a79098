// SuspendTask2 kind 21's collector (kind 3): each value of a state's flow is turned into a page; a page other than the
// pager's current one is scrolled to on the scope and told to the handler.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Kind 21's source: the flow of a state's values. */
typealias StateSource = kotlinx.coroutines.flow.Flow<Any?>

/** Kind 21's page of a value (-1 for none). */
typealias ScrollTarget = (Any?) -> Int

/** Kind 21's pager (Compose's PagerState). */
typealias PagerController = androidx.compose.foundation.pager.PagerState

/** Kind 21's handler of the page scrolled to. */
typealias PageHandler = (Int) -> Unit

class PageCollectTask(
    private val scope: CoroutineScope,
    private val target: ScrollTarget,
    private val pager: PagerController,
    private val handler: PageHandler,
    continuation: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        check(kind == 3) { "kind $kind" }
        val page = target(value)
        if (page >= 0 && page != pager.currentPage) {
            scope.launch { pager.animateScrollToPage(page) }
            handler(page)
        }
    }
}
