/** The artist items page's grid (its albums and other non-song items) under the names SuspendTask kind 12 pages it by. */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.Flow

typealias GridScrollState = LazyGridState
typealias ArtistItemsViewModel = ArtistItemsHolder

/** Compose's snapshotFlow, as kind 12 calls it. */
object SnapshotFlows {
    fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)
}

/** The grid's reading for its paging (kind 12): whether the grid shows its "loading" item, the one after the items while there are more. */
class GridSnapshotReader(val state: LazyGridState, kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = state.layoutInfo.visibleItemsInfo.any { it.key == "loading" }
}
