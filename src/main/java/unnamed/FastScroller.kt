/** The fast scroller of a long list: a thumb at the list's right whose drag scrolls the list (ScrollSyncLambda variant 1). */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** The thumb's height in dp. */
private const val FAST_SCROLL_THUMB = 48f

/**
 * The scroller beside listState's list, its items counted from firstIndex (the headers before it): dragged, the thumb
 * follows the finger and the list jumps to the item at the same fraction, as ScrollSyncLambda smooths and throttles it.
 */
@Composable
fun FastScroller(listState: LazyListState, firstIndex: Int, modifier: Modifier) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val bounds = remember { LayoutNodeBounds() }
    val thumb = remember { mutableFloatStateOf(0f) }
    val lastScroll = remember { mutableLongStateOf(0L) }
    val fraction = remember { mutableFloatStateOf(0f) }
    val target = remember { mutableIntStateOf(-1) }
    val drag = remember(listState, density, firstIndex) {
        ScrollSyncLambda(bounds, DensityScale(density), ListState(listState), firstIndex, 0, TaskScope(scope), FAST_SCROLL_THUMB,
            FloatCell(thumb), LongCell(lastScroll), FloatCell(fraction), unnamed.scroll.HeaderCallbacks(target))
    }
    Box(modifier.fillMaxHeight().width(24.dp).onSizeChanged { bounds.packedSize = it.packedValue }
        .pointerInput(drag) { detectVerticalDragGestures { change, amount -> drag.invoke(DragChange(change.position.packedValue), amount) } }) {
        Box(Modifier.align(Alignment.TopCenter).offset { IntOffset(0, thumb.floatValue.roundToInt()) }.size(6.dp, FAST_SCROLL_THUMB.dp)
            .background(MaterialTheme.colorScheme.primary, CircleShape))
    }
}
