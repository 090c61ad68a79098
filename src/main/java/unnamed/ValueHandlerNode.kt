// The node of NodeElement: keeps the element's value and handler in states that readers observe.
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

class ValueHandlerNode(value: NodeValue, handler: () -> Unit) : Modifier.Node() {
    @JvmField val valueState = mutableStateOf(value)
    @JvmField val handlerState = mutableStateOf(handler)
}
