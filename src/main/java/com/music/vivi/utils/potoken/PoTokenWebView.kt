/** Obtains a PoToken: a hidden WebView runs the attestation script, whose bridge (PoTokenBridge.onResult / onError) hands back the token or the error. */
package com.music.vivi.utils.potoken

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.CompletableDeferred
import unnamed.PoTokenWebViewFunction

class PoTokenWebView @SuppressLint("SetJavaScriptEnabled") constructor(context: Context) {
    private val token = CompletableDeferred<String>()

    val webView = WebView(context).apply {
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "PoTokenBridge")
    }

    inner class Bridge {
        @JavascriptInterface
        fun onResult(value: String) {
            PoTokenWebViewFunction(this@PoTokenWebView, 0).invoke(value)
        }

        @JavascriptInterface
        fun onError(message: String) {
            PoTokenWebViewFunction(this@PoTokenWebView, 1).invoke(message)
        }
    }

    /** Starts the script; it is to call PoTokenBridge when done. */
    fun run(script: String) = webView.evaluateJavascript(script, null)

    suspend fun await(): String = token.await()

    class PoTokenException(message: String) : Exception(message)

    companion object {
        @JvmStatic
        fun handleResult(view: PoTokenWebView, value: String): Any {
            view.token.complete(value)
            return Unit
        }

        @JvmStatic
        fun handleError(view: PoTokenWebView, message: String): Any {
            view.token.completeExceptionally(PoTokenException(message))
            return Unit
        }
    }
}
