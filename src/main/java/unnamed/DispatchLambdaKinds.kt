/** The names DispatchLambda's kinds 0, 3 and 8 are written with, under the lines' own (shrunk) names. */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State

/** A state read as a number (kind 0's last loaded index, kind 8's dragged position). */
interface te8<T> : State<T> // also ActionTask kind 15's fallback state

/** Reads an index state. */
object g05 {
    @JvmStatic
    fun i(state: te8<*>): Int = (state.value as Number).toInt()
}

/** A list's loaded rows, keyed by their index. */
class LoadedRows(@JvmField val c: Map<Int, Any?>)

/** What holds the loaded rows (kind 0). */
interface j88 {
    fun d(): LoadedRows
}

/** A horizontal drag's distance (kind 3), reset after each swipe. */
class gb7 {
    @JvmField
    var X: Float = 0f
}

/** A long state (kind 8's position when no drag runs). */
interface oh6 : MutableLongState {
    fun j(): Long = longValue
}
