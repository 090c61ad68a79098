/** The update settings page's view model, whose task finds the releases page of the repository that updates come from (ContextTask kind 2); the page opens it (DispatchLambda 19, LauncherCallback kind 3). */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActionViewModel : ViewModel()

/** Kind 2: the releases page of the update source the settings name (the original or the fork), read off the main thread and handed to the callback. */
class ContextTask(val viewModel: ActionViewModel, val context: Context, val callback: (Any?) -> Any?, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(withContext(Dispatchers.IO) { "https://github.com/${getUpdateRepo(context)}/releases" })
    }
}

/** Kind 3: opens the link it is given. */
class LauncherCallback(val uriHandler: UriHandler, val kind: Int) : (Any?) -> Any? {
    override fun invoke(link: Any?): Any? = uriHandler.openUri(link as String)
}
