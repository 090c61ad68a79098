package com.music.vivi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.music.vivi.playback.MusicService
import com.music.vivi.sync.PlaybackSnapshot
import com.music.vivi.sync.SnapshotItem
import com.music.vivi.sync.SyncClient
import com.music.vivi.sync.SyncSnapshot
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.sync.SyncEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.music.vivi.db.entities.PlaylistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.StandIns
import unnamed.PreferenceKeys
import unnamed.dataStore
import unnamed.signIn

/** The settings pages "settings/account", "settings/appearance", "settings/devices" and "settings/about", opened from "settings". */
@RunWith(RobolectricTestRunner::class)
class ScreensSettingsRoutesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        repeat(100) { val v = read(); if (until(v)) return v; Screen.settle(); Thread.sleep(50) }
        return read()
    }

    private fun open(page: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        Screen.click(activity.window.decorView, "Settings")
        waitFor({ Screen.text(activity) }) { page in it }
        Screen.click(activity.window.decorView, page)
        return activity
    }

    @Test
    fun theAccountPageShowsTheSignedInAccountAndItsSummary() {
        StandIns.start()
        signIn("SID=s; SAPISID=abc/def")
        runBlocking { withContext(Dispatchers.IO) { app.database.dao.insert(PlaylistEntity(id = "LP1", name = "Local")) } }
        val activity = open("Account")
        assertTrue(waitFor({ Screen.text(activity) }) { "Ada Listener" in it }.contains("Ada Listener"))
        // The summary (AccountStore.update) counts the library's playlists.
        assertTrue(waitFor({ Screen.text(activity) }) { it.any { t -> "1 library playlists" in t } }.toString(), Screen.text(activity).any { "1 library playlists" in it })
        // The liked songs' sync brings the account's liked songs in.
        Screen.click(activity.window.decorView, "Sync liked songs")
        assertTrue(waitFor({ Screen.text(activity) }) { "Completed" in it }.contains("Completed"))
        assertTrue("sA1kq9Xw0aE" in runBlocking { withContext(Dispatchers.IO) { app.database.dao.likedSongsByNameAsc().first() } }.map { it.song.id })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAppearancePageSetsDarkModeWhichTheHomePageShows() {
        val activity = open("Appearance")
        waitFor({ Screen.text(activity) }) { "Dark theme" in it }
        // The brightness of the home page's background, drawn as the screen shows it.
        fun homeBackground(): Int {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            return Color.red(bitmap.getPixel(view.width - 2, view.height - 2))
        }
        Screen.click(activity.window.decorView, "On")
        assertEquals("ON", waitFor({ runBlocking { app.dataStore.data.first()[PreferenceKeys.DARK_MODE] } }) { it == "ON" })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, waitFor({ AppCompatDelegate.getDefaultNightMode() }) { it == AppCompatDelegate.MODE_NIGHT_YES })
        activity.navController.navigate("home")
        assertTrue(waitFor(::homeBackground) { it < 64 } < 64)
        activity.navController.navigate("settings/appearance")
        Screen.click(activity.window.decorView, "Off")
        activity.navController.navigate("home")
        assertTrue(waitFor(::homeBackground) { it > 192 } > 192)
    }

    @Test
    fun theDevicesPagePairsWithTheCodeAnotherDeviceShowsAndTheServicePlaysThePeersPlayback() = runBlocking {
        StandIns.start()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val phone = SyncClient(System.getProperty("sync.base") + "/sync", "phone", "Phone")
        val code = async(start = CoroutineStart.UNDISPATCHED) { phone.outgoingFlow.filterIsInstance<SyncEvent.PairCode>().first() }
        phone.send(SyncEnvelope("pair_create", "phone", "Phone", null, null, null, 4088))
        val pairCode = withTimeout(10_000) { code.await() }.code
        val paired = async(start = CoroutineStart.UNDISPATCHED) { phone.outgoingFlow.filterIsInstance<SyncEvent.Paired>().first() }
        val activity = open("Devices")
        waitFor({ Screen.text(activity) }) { "Pair code" in it }
        // The page's field comes after the search bar's.
        val field = Screen.nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(pairCode))
        Screen.click(activity.window.decorView, "Pair")
        assertEquals(android.os.Build.MODEL, withTimeout(10_000) { paired.await() }.peerDeviceName)
        // The peer's snapshot with a playback part puts its queue, item and position in the service's player; one without changes nothing.
        fun push(playback: PlaybackSnapshot?) = phone.send(SyncEnvelope("sync", "phone", null, null, SyncSnapshot("phone", "Phone", 1L, emptyMap<String, String>(), playback, null), null, 3324))
        push(PlaybackSnapshot(listOf(SnapshotItem("p1", "One"), SnapshotItem("p2", "Two")), 1, 5000L))
        fun queue() = (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId } to service.player.currentMediaItemIndex
        assertEquals(listOf("p1", "p2") to 1, waitFor(::queue) { it.first.isNotEmpty() })
        assertEquals(5000L, service.player.currentPosition)
        push(null)
        push(PlaybackSnapshot(listOf(SnapshotItem("p3", "Three")), 0, 0L))
        assertEquals(listOf("p3") to 0, waitFor(::queue) { it.first != listOf("p1", "p2") })
        service.onDestroy()
    }

    @Test
    fun theAboutPageOpensTheSourcePage() {
        val activity = open("About")
        waitFor({ Screen.text(activity) }) { "Source code" in it }
        Screen.click(activity.window.decorView, "Source code")
        assertEquals("https://music-app.example/source", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theAboutPageSharesTheLatestApksLink() {
        val activity = open("About")
        waitFor({ Screen.text(activity) }) { "Share" in it }
        Screen.click(activity.window.decorView, "Share")
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals("https://git.example/player/player-app/releases/latest/download/player.apk", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }
}
