/** What LambdaDispatcher's kinds 3, 7, 26, 28 and its other kinds (a float written, then a callback) take. */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier

/** The lazy column's builder that kind 3 lists the set's rows in. */
typealias LazyItemsScope = LazyListScope

/** A row of kind 3's list: the item's text; a tap hands the item to the block. */
@Suppress("UNCHECKED_CAST")
fun ItemContentLambda(kind: Int, block: Function1<*, *>, items: List<*>): Any {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Text(items[index].toString(), Modifier.clickable { (block as (Any?) -> Any?).invoke(items[index]) })
    }
    return content
}

/** A float state (Compose's MutableFloatState). */
typealias MutableFloatHolder = MutableFloatState

fun MutableFloatState.readFloat(): Float = floatValue

fun MutableFloatState.writeFloat(value: Float) {
    floatValue = value
}

/** The animation's current value. */
fun AnimatedHolder.currentValue(): Any? = internalState.value

/** A lazy list whose layout info (viewport size) kind 26 reads. */
class LayoutInfoHost(private val state: LazyListState) {
    fun layoutInfo(): LazyListLayoutInfo = state.layoutInfo
}

/** An offset packed as x in the high 32 bits and y in the low. */
class PackedOffset(@JvmField val packed: Long)

/** One element of a modifier chain. */
typealias ModifierPart = Modifier.Element
