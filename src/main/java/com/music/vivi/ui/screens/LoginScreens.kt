/** The sign-in pages: the music account's ("login", MultiActionLambda2 kind 16) and Discord's ("settings/discord/login", kind 10), each a web view. */
package com.music.vivi.ui.screens

import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import unnamed.MultiActionLambda2
import unnamed.PreferenceKeys
import unnamed.dataStore

/**
 * The account's sign-in page: the web view signs in and continues to the music site, whose cookie (AccountWebViewClient),
 * visitor data and data sync id (AccountJsInterface) go to the settings store, which the start work applies to the music API
 * client; once the cookie holds the session (SAPISID) and the data sync id is in, the page closes.
 */
@Composable
fun LoginScreen(navController: NavController) {
    val context = LocalContext.current
    val cookie = remember { mutableStateOf<String?>(null) }
    val visitorData = remember { mutableStateOf<String?>(null) }
    val dataSyncId = remember { mutableStateOf<String?>(null) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val factory = remember { MultiActionLambda2(visitorData, dataSyncId, webView, cookie, 16) }
    LaunchedEffect(cookie.value, visitorData.value, dataSyncId.value) {
        val session = cookie.value?.takeIf { "SAPISID" in it }
        context.dataStore.edit { settings ->
            visitorData.value?.let { settings[PreferenceKeys.VISITOR_DATA] = it }
            dataSyncId.value?.let { settings[PreferenceKeys.DATA_SYNC_ID] = it }
            session?.let { settings[PreferenceKeys.INNERTUBE_COOKIE] = it }
        }
        if (session != null && dataSyncId.value != null) navController.navigateUp()
    }
    BackHandler(webView.value?.canGoBack() == true) { webView.value?.goBack() }
    AndroidView({ factory.invoke(it) as WebView }, Modifier.fillMaxSize())
}

/** Discord's login page: the token that the logged-in page gives (LoginChromeClient) is kept, and the page closes. */
@Composable
fun DiscordLoginScreen(navController: NavController) {
    val scope = rememberCoroutineScope()
    val token = remember { mutableStateOf<String?>(null) }
    val webView = remember { Ref.ObjectRef<WebView>() }
    val factory = remember { MultiActionLambda2(webView, scope, navController, token, 10) }
    BackHandler { webView.element?.takeIf { it.canGoBack() }?.goBack() ?: navController.navigateUp() }
    AndroidView({ context: Context -> factory.invoke(context) as WebView }, Modifier.fillMaxSize())
}
