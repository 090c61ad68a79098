package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

/**
 * The account web view's client: once the sign-in has continued to the music site and its page has finished, the page's
 * cookie goes to the page state (the sign-in page keeps it as innerTubeCookie) and the page is asked for its visitor data
 * and data sync id through the bridge (AccountJsInterface).
 */
public final class AccountWebViewClient extends WebViewClient {
    private final WebView webView;
    private final MutableState<String> pageState;

    public AccountWebViewClient(WebView webView, MutableState<String> pageState) {
        this.webView = webView;
        this.pageState = pageState;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (url == null || !url.startsWith("https://music.youtube.com")) return;
        webView.loadUrl("javascript:Android.onRetrieveVisitorData(window.yt.config_.VISITOR_DATA)");
        webView.loadUrl("javascript:Android.onRetrieveDataSyncId(window.yt.config_.DATASYNC_ID)");
        pageState.setValue(CookieManager.getInstance().getCookie(url));
    }
}
