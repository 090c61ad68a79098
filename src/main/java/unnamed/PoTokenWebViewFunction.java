/*
 * Function1 adapter that routes a String to one of two static PoTokenWebView handlers, chosen by
 * the kind fixed at construction, and returns that handler's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.music.vivi.utils.potoken.PoTokenWebView;

public final class PoTokenWebViewFunction implements Function1 {
    public final int kind;
    public final PoTokenWebView webView;

    public PoTokenWebViewFunction(PoTokenWebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object obj /* String */) {

        int i = this.kind;
        PoTokenWebView poTokenWebView = this.webView;
        String str = (String) obj;
        // Kind 0 goes to handleResult; every other value, not just 1, goes to handleError.
        switch (i) {
            case 0:
                return PoTokenWebView.handleResult(poTokenWebView, str);
            default:
                return PoTokenWebView.handleError(poTokenWebView, str);
        }
    }
}
