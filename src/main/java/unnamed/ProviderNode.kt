/** The modifier node of ProviderElement: it holds the element's provider, swapped on update. */
package unnamed

import androidx.compose.ui.Modifier

class ProviderNode : Modifier.Node() {
    lateinit var provider: (Any?) -> Any?
}
