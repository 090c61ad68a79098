@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

/** Compose's Android owner view (AndroidComposeView), which javac cannot read from its class file, for the Java interop pieces. */
package unnamed

import androidx.compose.ui.node.Owner as ComposeOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidViewsHandler

object ComposeViewAccess {
    /** True when the owner is Compose's Android view. */
    @JvmStatic
    fun isComposeView(owner: ComposeOwner) = owner is AndroidComposeView

    /** The owner's container of embedded Android views (made when first asked for). */
    @JvmStatic
    fun androidViewsHandler(owner: ComposeOwner): AndroidViewsHandler = (owner as AndroidComposeView).androidViewsHandler
}
