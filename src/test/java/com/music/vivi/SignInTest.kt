package com.music.vivi

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebView
import androidx.datastore.preferences.core.edit
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.silence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.DiscordStandIn
import stubs.StandIns
import unnamed.AccountJsInterface
import unnamed.DiscordTokenKey
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.C
import com.music.vivi.ui.screens.LastFmSessionKey
import com.music.vivi.ui.screens.LastFmUsernameKey
import org.robolectric.shadows.ShadowDialog
import stubs.LastFmStandIn
import unnamed.PreferenceKeys
import unnamed.dataStore
import unnamed.signIn

/** The sign-in pages that the account page opens: the music account's web view, and Discord's login, whose token lets the service send the playing song as the status. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        repeat(100) { val v = read(); if (until(v)) return v; Screen.settle(); Thread.sleep(50) }
        return read()
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Opens the account page from "settings", then the row's page, and gives its web view. */
    private fun openFromAccountPage(row: String): Pair<MainActivity, WebView> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get().also { Screen.settle() }
        Screen.click(activity.window.decorView, "Settings")
        waitFor({ Screen.text(activity) }) { "Account" in it }
        Screen.click(activity.window.decorView, "Account")
        waitFor({ Screen.text(activity) }) { row in it }
        Screen.click(activity.window.decorView, row)
        return activity to waitFor({ Screen.layout(activity.window.decorView); webView(activity.window.decorView) }) { it != null }!!
    }

    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    @After
    fun signOut() {
        controller.pause().stop().destroy()
        runBlocking { app.dataStore.edit { it.remove(PreferenceKeys.VISITOR_DATA); it.remove(PreferenceKeys.DATA_SYNC_ID); it.remove(DiscordTokenKey); it.remove(LastFmSessionKey); it.remove(LastFmUsernameKey) } }
        CookieManager.getInstance().removeAllCookies(null)
        signIn(null)
    }

    @Test
    fun signInOnTheWebViewPageShowsTheAccountAndItsJobsRun() {
        StandIns.start()
        signIn(null)
        val (activity, webView) = openFromAccountPage("Sign in")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://accounts.google.com/ServiceLogin"))
        // The page's part: it signs in, continues to the music site, whose script hands over its values, and finishes.
        CookieManager.getInstance().setCookie("https://music.youtube.com", "SID=s")
        CookieManager.getInstance().setCookie("https://music.youtube.com", "SAPISID=abc/def")
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as AccountJsInterface
        bridge.onRetrieveVisitorData("CgtWaXNpdG9y")
        bridge.onRetrieveDataSyncId("sync-id")
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://music.youtube.com/")
        // The page closes; the account page shows the account and its counts, and the liked songs' sync runs.
        val text = waitFor({ Screen.text(activity) }) { "Ada Listener" in it && "Sign in" !in it }
        assertTrue(text.toString(), "Ada Listener" in text && text.any { "library playlists" in it })
        Screen.click(activity.window.decorView, "Sync liked songs")
        assertTrue(waitFor({ Screen.text(activity) }) { "Completed" in it }.contains("Completed"))
    }

    @Test
    fun aDiscordTokenFromItsLoginPageSendsTheSongOnASongChange() {
        StandIns.start()
        val discord = StandIns.standIn("discord.com") as DiscordStandIn
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        try {
            val (activity, webView) = openFromAccountPage("Discord")
            assertEquals("https://discord.com/login", shadowOf(webView).lastLoadedUrl)
            // The page's part: logged in, the app's page shows the token as an alert.
            shadowOf(webView).webChromeClient!!.onJsAlert(webView, "https://discord.com/channels/@me", "ada-discord-token", JsResult { })
            assertTrue(waitFor({ Screen.text(activity) }) { "Signed in" in it }.contains("Signed in"))
            // A search result the library lacks plays: the service stores its row while it plays, and sends it as the status.
            activity.navController.navigate("search/paper%20kites")
            waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Paper Kites" in it }
            Screen.click(activity.window.decorView, "Paper Kites")
            val sent = waitFor({ discord.presences("ada.listens").map { it.getJSONArray("activities").getJSONObject(0).getString("details") } }) { "Paper Kites" in it }
            assertTrue(sent.toString(), "Paper Kites" in sent)
            assertEquals("Paper Kites", runBlocking(Dispatchers.IO) { app.database.dao.song("bT7yU2pLm4Q").first() }?.song?.title)
            // A token the gateway refuses: the send fails and the service says so.
            runBlocking { app.dataStore.edit { it[DiscordTokenKey] = "expired" } }
            service.player.setMediaItem(silence("dsc2", 2))
            val toast = waitFor({ ShadowToast.getTextOfLatestToast() }) { it?.startsWith("Discord RPC update failed") == true }
            assertEquals("Discord RPC update failed: Authentication failed.", toast)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun aLastFmSignInOnTheAccountPageShowsTheNameAndAPlayedSongIsScrobbledOnce() {
        StandIns.start()
        val lastFm = StandIns.standIn("ws.audioscrobbler.com") as LastFmStandIn
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        try {
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get().also { Screen.settle() }
            activity.navController.navigate("settings/account")
            waitFor({ Screen.text(activity) }) { "Last.fm" in it }
            Screen.click(activity.window.decorView, "Last.fm")
            val dialog = waitFor({ ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }) { it != null }!!.window!!.decorView
            fun signIn(password: String) {
                val fields = Screen.nodes(dialog).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
                fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("ada_listens"))
                fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString(password))
                Screen.click(dialog, "Sign in")
            }
            // A wrong password shows Last.fm's message and stores nothing; the right one stores the session and the row shows the name.
            signIn("wrong")
            val refused = waitFor({ Screen.nodes(dialog).flatMap { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty() }.map { it.text } }) { it.any { t -> t.startsWith("Authentication Failed") } }
            assertTrue(refused.toString(), "Authentication Failed - You do not have permissions to access the service" in refused)
            assertEquals(null, runBlocking { app.dataStore.data.first()[LastFmSessionKey] })
            signIn("tide-2024")
            assertTrue(waitFor({ Screen.text(activity) }) { "ada_listens" in it }.contains("ada_listens"))
            // A song played past half its length is scrobbled once, with its artist, its title and the time its play began.
            val began = System.currentTimeMillis() / 1000
            activity.navController.navigate("search/paper%20kites")
            waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Paper Kites" in it }
            Screen.click(activity.window.decorView, "Paper Kites")
            waitFor({ service.player.duration }) { it != C.TIME_UNSET }
            service.player.seekTo(service.player.duration * 6 / 10)
            waitFor({ lastFm.scrobbles() }) { it.isNotEmpty() }
            repeat(5) { Screen.settle() }
            val scrobble = lastFm.scrobbles().single()
            assertEquals(listOf("Mira Vale", "Paper Kites", "stand-in-session"), listOf(scrobble.getString("artist"), scrobble.getString("track"), scrobble.getString("sk")))
            assertTrue(scrobble.getString("timestamp").toLong() in began..System.currentTimeMillis() / 1000)
        } finally {
            service.onDestroy()
        }
    }
}
