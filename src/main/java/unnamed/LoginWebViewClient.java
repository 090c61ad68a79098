package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Discord login web view's client: once the login has gone on to the app's page, the page is asked for the account's
 * token, which it shows as an alert that LoginChromeClient takes.
 */
public final class LoginWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        if (url == null || !url.startsWith("https://discord.com/channels/")) return;
        view.loadUrl("javascript:(function(){var i=document.createElement('iframe');document.body.appendChild(i);"
                + "alert(JSON.parse(i.contentWindow.localStorage.token));})()");
    }
}
