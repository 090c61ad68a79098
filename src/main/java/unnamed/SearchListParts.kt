/**
 * What the search page's list (MultiActionLambda2 kind 19) calls: the filter it reads, the keys and content types of the
 * summary's sections and of a filter's results, and its fixed items (no results, loading, the placeholder while nothing has
 * loaded, the bottom spacer).
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.music.innertube.models.YTItem
import com.music.innertube.pages.SearchSummary
import com.vivi.music.desktop.R

object SearchStates {
    /** The search page's chosen filter: null shows the query's summary, a filter its results. */
    @JvmStatic
    fun query(state: State<*>): Any? = state.value
}

/** The key of a summary section's item (kind 22): the section's title, the item's id and its place. */
class SummaryKeyFunction(val kind: Int, val summary: SearchSummary) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = "${summary.title}/${(item as YTItem).id}/$index"
}

/** The key of a filter's result (kind 8): the item's id and its place. */
class EntryKeyFunction(val kind: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = "${(item as YTItem).id}_$index"
}

/** A summary section's content type: the items are given no content type. */
class SummaryTypeLambda(val items: List<Any?>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The content type of the search results (kind 21) and of a menu's artist rows (kinds 3, 22, 23): none is given. */
class ContentTypeLambda(val kind: Int, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** A grey row in the shape of a result, while results load. */
@Composable
private fun ItemPlaceholder() =
    Spacer(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(48.dp).background(MaterialTheme.colorScheme.surfaceVariant))

object ColorSpaceUtils {
    /** The summary has no section. */
    @JvmField
    val emptySummaries: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.no_results_found), Modifier.padding(16.dp)) }

    /** The filter's results are empty. */
    @JvmField
    val emptyItems: @Composable LazyItemScope.() -> Unit = emptySummaries

    /** More results follow (the page has a continuation). */
    @JvmField
    val loadingIndicator: @Composable LazyItemScope.() -> Unit = { ItemPlaceholder() }

    /** Nothing loaded yet for the summary or the filter. */
    @JvmField
    val placeholder: @Composable LazyItemScope.() -> Unit = { repeat(3) { ItemPlaceholder() } }

    /** Room under the list for the player's and the system's bars. */
    @JvmField
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.windowInsetsBottomHeight(LocalPlayerAwareWindowInsets.current)) }

    /**
     * The audio output's state that ActionTask 18 sets into its produceState on each output change (and AudioOutputRecheck
     * again after it): whether a headset, wired, USB or Bluetooth, is connected, as DeviceChangeHandler 18 reads it.
     */
    @JvmStatic
    fun m(context: Context): Boolean = headsetConnected(context, 1)
}
