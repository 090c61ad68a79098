/** What SwipeActionMapper reads and queues: the three swipe states, each state's bounds, the configured size and the queued actions. */
package unnamed

import androidx.compose.ui.unit.dp

/** The three states, in the order of SwipeActionMapper's handlers onFirst, onSecond and onThird. */
enum class SwipeState { FIRST, SECOND, THIRD }

class SwipeBounds

fun interface SwipeSelector {
    fun select(state: SwipeState): SwipeBounds
}

class SwipeConfig(@JvmField val size: Float)

fun interface SwipeContext {
    fun getConfig(): SwipeConfig
}

interface ActionHandler

/** Compose's MeasureScope, with dp values rounded to whole pixels. */
interface MeasureScope : androidx.compose.ui.layout.MeasureScope {
    fun toPx(dp: Float): Int = dp.dp.roundToPx()
}

class SwipeAction(
    @JvmField val handler: ActionHandler,
    @JvmField val priority: Int,
    @JvmField val state: SwipeState,
    @JvmField val bounds: SwipeBounds,
    @JvmField val sizePx: Int,
    @JvmField val maxPx: Int,
    @JvmField val density: MeasureScope,
    @JvmField val duration: Long,
)

class ActionList : ArrayList<SwipeAction>()
