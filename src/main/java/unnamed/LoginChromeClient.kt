package unnamed

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Discord login web view's chrome client: the alert that the logged-in page shows (LoginWebViewClient) carries the token,
 * which goes to the token state and the settings store (DiscordTokenKey); then the login page closes.
 */
class LoginChromeClient(
    private val scope: CoroutineScope,
    private val tokenState: MutableState<String?>,
    private val controller: NavController,
) : WebChromeClient() {
    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        result.confirm()
        if (url?.startsWith("https://discord.com") != true || message.isNullOrBlank()) return true
        tokenState.value = message
        scope.launch {
            view.context.dataStore.edit { it[DiscordTokenKey] = message }
            controller.navigateUp()
        }
        return true
    }
}
