// Tests of AppUtils' jobs: the update check, and the updater page's download and install, through the release-feed stand-in, thumbnail resizing under the data saver, and the LRCLIB track match.
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.music.lrclib.LrcLib
import com.music.lrclib.models.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.music.vivi.MainActivity
import com.music.vivi.ComposeHost
import com.music.vivi.Screen
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class AppUtilsUpdateTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Runs a suspending call that hands results to the main thread, letting the main looper run meanwhile. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        return runBlocking { result.await() }
    }

    @Test
    fun updateCheckFindsNewerReleaseThenDownloadsAndOffersIt() {
        StandIns.start()
        var version = ""
        var newer = false
        var changes: List<String> = emptyList()
        var size = ""
        var url: String? = null
        onMain {
            checkForUpdates(context, { v, isNewer, log, mb, _, _, address ->
                version = v; newer = isNewer; changes = log.flatMap { it.changes }; size = mb; url = address
            }, {})
        }
        assertEquals("6.1.0", version)
        assertTrue(newer)
        assertEquals(listOf("Stand-in release 6.1.0"), changes)
        assertTrue(size.isNotEmpty())
        assertEquals("https://github.com/example-dev/vivi-music-de/releases/download/6.1.0/vivi-gms.apk", url)

        // An available update opens the updater from the update settings; it checks, downloads and offers the install.
        setUpdateAvailable(context, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("settings/update")
        // The page's own check for a newer release tells of it first.
        val notifications = shadowOf(context.getSystemService(android.app.NotificationManager::class.java))
        repeat(100) { if (notifications.allNotifications.isEmpty()) { Thread.sleep(50); Screen.settle() } }
        assertTrue("Update available" in Screen.text(activity))
        Screen.click(activity.window.decorView, "Update available")
        assertEquals("updater", activity.navController.currentDestination?.route)
        repeat(50) { if (isUpdateAvailable(context)) Thread.sleep(50).also { Screen.settle() } }
        assertFalse(isUpdateAvailable(context))
        // The page's Scaffold lays out its body when measured, which the activity's own frames don't do here: the test composes it.
        val host = ComposeHost(activity).also { it.show { UpdaterScreen(activity.navController) } }
        val frame = { Thread.sleep(50); host.clock.sendFrame(System.nanoTime()) }
        repeat(100) { if ("6.1.0" !in Screen.text(activity)) frame() }
        Screen.click(activity.window.decorView, "Download")
        repeat(100) { if ("Install" !in Screen.text(activity)) frame() }
        assertTrue(findDownloadedApk(context)!!.readText().startsWith("stand-in APK 6.1.0"))
        // The download was the "update_download" work (UpdateDownloadWorker, enqueued by MultiActionLambda kind 8).
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, androidx.work.WorkManager.getInstance(context).getWorkInfosForUniqueWork("update_download").get().single().state)
        Screen.click(activity.window.decorView, "Install")
        val install = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun versionsCompareByNumbersThenRevisionThenBetaPrefix() {
        assertTrue(isNewerVersion("6.1.0", "6.0.8.5"))
        assertFalse(isNewerVersion("1.0", "1.0.0"))
        assertTrue(isNewerVersion("1.2-r4", "v1.2-r3"))
        assertTrue(isNewerVersion("1.2-r3", "b1.2-r3"))
        assertFalse(isNewerVersion("1.2_DE-abc", "1.2"))
    }

    @Test
    fun thumbnailsFollowTheDataSaverSetting() {
        val google = "https://lh3.googleusercontent.com/abc=w226-h226-l90-rj"
        val ytimg = "https://i.ytimg.com/vi/sA1kq9Xw0aE/hqdefault.jpg"
        setDataSaver(false)
        assertEquals("https://lh3.googleusercontent.com/abc=w544-h544-l90-rj", resizeThumbnailUrl(google, 226, 226))
        assertEquals("https://i.ytimg.com/vi_webp/sA1kq9Xw0aE/mqdefault.webp", resizeThumbnailUrl(ytimg, 400, 400))
        setDataSaver(true)
        assertEquals("https://lh3.googleusercontent.com/abc=w150-h150-l90-rj", resizeThumbnailUrl(google, 226, 226))
        assertEquals("https://lh3.googleusercontent.com/abc=w150-h100-p-l90-rj", resizeThumbnailUrl("https://lh3.googleusercontent.com/abc=s226", 800, 100))
        assertEquals("https://i.ytimg.com/vi_webp/sA1kq9Xw0aE/default.webp", resizeThumbnailUrl(ytimg, 400, 400))
        assertEquals("https://example.com/a.jpg", resizeThumbnailUrl("https://example.com/a.jpg", null, null))
    }

    private fun setDataSaver(on: Boolean) {
        runBlocking { context.dataStore.edit { it[DataSaverKey] = on } }
        val until = System.currentTimeMillis() + 5000
        while (AppPreferences.preferences?.get(DataSaverKey) != on && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Test
    fun lrcLibMatchTakesTheTrackWithinFiveSeconds() {
        StandIns.start()
        assertEquals("Harbour Lights", runBlocking { LrcLib.bestTrack("Harbour Lights", "Mira Vale", 216) }.getOrThrow()?.trackName)
        assertNull(runBlocking { LrcLib.bestTrack("Harbour Lights", "Mira Vale", 230) }.getOrThrow())
    }

    @Test
    fun trackMatchPrefersSyncedWithinFiveThenTitleWhenDurationUnknown() {
        val unsynced = Track(1, "Song", "Artist", duration = 200.0)
        val synced = Track(2, "Song", "Artist", duration = 204.0, syncedLyrics = "[00:01]a")
        val far = Track(3, "Song", "Artist", duration = 207.0, syncedLyrics = "[00:01]a")
        assertEquals(synced, findBestMatchingTrack(200, "Song", "Artist", listOf(unsynced, synced)))
        val near = unsynced.copy(duration = 201.0)
        assertEquals(near, findBestMatchingTrack(201, "Song", "Artist", listOf(far, near)))
        val other = Track(4, "Completely Different", "Someone", duration = 100.0)
        assertEquals(unsynced, findBestMatchingTrack(-1, "song", "artist", listOf(other, unsynced)))
        assertNull(findBestMatchingTrack(-1, "Nothing Alike", "Nobody", listOf(other)))
        assertEquals(synced, findBestMatchingTrack(-1, null, null, listOf(unsynced, synced)))
        assertNull(findBestMatchingTrack(120, "Song", "Artist", listOf(unsynced)))
    }
}
