package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import com.music.vivi.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensScrollTest {
    @Test
    fun listsScrollToTheTopTheEndOrAnItemOnlyWhenAsked() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val rows = List(60) { "row $it" }
        lateinit var state: LazyListState
        lateinit var scope: CoroutineScope
        activity.setContent {
            state = rememberLazyListState()
            scope = rememberCoroutineScope()
            LazyColumn(state = state) { items(rows.size) { Text(rows[it]) } }
        }
        Screen.settle()
        fun run(block: suspend () -> Unit) {
            scope.launch { block() }
            Screen.settle()
        }
        run { scrollToEnd(rows, state) }
        assertEquals(59, state.layoutInfo.visibleItemsInfo.last().index)
        // Nothing to scroll to in an empty list, and no scroll up unless the page asks for it.
        run { scrollToEnd(emptyList(), state) }
        run { scrollToTop(null, state, mutableStateOf<NavBackStackEntry?>(null)) }
        run { scrollToTop(mutableStateOf(false), state, mutableStateOf<NavBackStackEntry?>(null)) }
        assertEquals(59, state.layoutInfo.visibleItemsInfo.last().index)
        run { scrollToTop(mutableStateOf(true), state, mutableStateOf<NavBackStackEntry?>(null)) }
        assertEquals(0, state.firstVisibleItemIndex)
        // The job scrolls by an offset from the first row shown and selects its item.
        run { state.scrollToItem(4) }
        val selected = mutableListOf<Pair<Int, Boolean>>()
        run { ListScrollJob(state, 3, { index, on -> selected += index to on }, 12).run() }
        assertEquals(7, state.firstVisibleItemIndex)
        assertEquals(listOf(12 to true), selected)
        run { scrollToStart(rows, state) }
        assertEquals(0, state.firstVisibleItemIndex)
    }
}
