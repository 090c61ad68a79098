/** ContentLambda's row: its base modifier, sizes and button icon. */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object BaseModifier

object Sizing {
    @JvmStatic fun width(base: BaseModifier, width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic fun size(base: BaseModifier, size: Float): Modifier = Modifier.size(size.dp)
}

object IconContents {
    /** No file names the row button's icon: the options icon. */
    @JvmField val buttonIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, null) }
}
