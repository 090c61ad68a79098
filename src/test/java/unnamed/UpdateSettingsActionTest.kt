// Tests of UpdateSettingsAction: the album page's buttons hand its songs to the download service; the update settings page ("settings/update") and its kinds.
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.music.vivi.App
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.ExoDownloadService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateSettingsActionTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val updates get() = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "vivi_updates").apply { mkdirs() }

    @Test
    fun theAlbumPageDownloadsItsSongsAndRemovesThem() {
        stubs.StandIns.start()
        // Downloads wait for a validated network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val album = AlbumEntity("MPREb_d", title = "Low Tide", songCount = 1, duration = 213)
        runBlocking {
            withContext(Dispatchers.IO) {
                app.database.dao.insert(album)
                app.database.dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights"))
                app.database.dao.insert(SongAlbumMap("sA1kq9Xw0aE", "MPREb_d", 0))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get().also { Screen.settle() }
        AlbumPathAction(PlaylistActions(activity.navController), Podcast(album, emptyList()), 0).invoke()
        repeat(100) { if ("Download" !in Screen.text(activity)) Thread.sleep(50) }
        shadowOf(app).clearStartedServices()
        // The song's stream downloads through the download service; the page then offers to remove it.
        Screen.click(activity.window.decorView, "Download")
        val add = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, add.action)
        val request = add.getParcelableExtra(DownloadService.KEY_DOWNLOAD_REQUEST, DownloadRequest::class.java)!!
        assertEquals(listOf("sA1kq9Xw0aE", "sA1kq9Xw0aE", "Harbour Lights"), listOf(request.id, request.customCacheKey, String(request.data)))
        // media3 keeps a download service's manager JVM-wide: an earlier test's would take this download.
        DownloadService.clearDownloadManagerHelpers()
        val service = Robolectric.buildService(ExoDownloadService::class.java, add).create().startCommand(0, 1)
        val downloads = service.get().getDownloadUtil()
        repeat(500) { if ("Remove download" !in Screen.text(activity) || downloads.downloads.value["sA1kq9Xw0aE"]?.status != 3) { Thread.sleep(20); Screen.settle() } }
        assertEquals(3, downloads.downloads.value["sA1kq9Xw0aE"]!!.status)
        assertTrue(downloads.downloadCache.cache.isCached("sA1kq9Xw0aE", 0, 213L * 16000 + 44))
        assertFalse("Download" in Screen.text(activity))
        Screen.click(activity.window.decorView, "Remove download")
        val remove = shadowOf(app).nextStartedService
        assertEquals("sA1kq9Xw0aE", remove.getStringExtra(DownloadService.KEY_CONTENT_ID))
        service.withIntent(remove).startCommand(0, 2)
        repeat(200) { if ("Download" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
        assertTrue("Download" in Screen.text(activity))
        service.destroy()
        controller.pause().stop().destroy()
    }

    @Test
    fun clearingUpdateDownloadsDeletesOnlyTheApksAndResetsTheCount() {
        File(updates, "vivi-6.1.apk").writeText("apk")
        val notes = File(updates, "notes.txt").apply { writeText("n") }
        val count = mutableStateOf<Any?>(UpdateUtils.loadVersion(app))
        assertEquals(1, count.value)
        UpdateSettingsAction(count, app, 6).invoke()
        assertEquals(0, count.value)
        assertTrue(notes.exists())
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedDeleteReloadsTheCountOfWhatIsLeft() {
        File(updates, "vivi-6.1.apk").writeText("apk")
        // A directory with content cannot be deleted.
        File(updates, "stuck.apk/part").apply { parentFile!!.mkdirs(); writeText("p") }
        val count = mutableStateOf<Any?>(2)
        UpdateSettingsAction(count, app, 6).invoke()
        assertEquals(1, count.value)
        assertEquals("Failed to delete some files", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theUpdatesPageRemovesDownloadsOlderThanADayAndTellsOfANewerRelease() {
        stubs.StandIns.start()
        val old = File(updates, "vivi-6.0.apk").apply { writeText("apk"); setLastModified(System.currentTimeMillis() - 2 * 86_400_000L) }
        val recent = File(updates, "vivi-6.1.apk").apply { writeText("apk") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("settings/update")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        repeat(100) { if (notifications.allNotifications.isEmpty()) { Thread.sleep(50); Screen.settle() } }
        assertEquals(listOf(false, true), listOf(old.exists(), recent.exists()))
        assertTrue("Clear downloaded updates (1)" in Screen.text(activity))
        assertEquals("6.1.0", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
        assertTrue("Update available" in Screen.text(activity))
    }

    @Test
    fun theUpdatesPageShowsAnAvailableUpdateAndTurningChecksOffStoresItAndClearsIt() {
        // With network.base on a closed port the checks fail: the page's own on opening, and the one clicked below, whose row shows kind 7's message.
        val base = System.setProperty("network.base", "http://127.0.0.1:9")
        setUpdateAvailable(app, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("settings")
        assertTrue("Update available" in Screen.text(activity))
        Screen.click(activity.window.decorView, "Updates")
        assertEquals("settings/update", activity.navController.currentDestination?.route)
        assertTrue("Update available" in Screen.text(activity))
        Screen.click(activity.window.decorView, "Check for updates automatically")
        assertFalse(isAutoUpdateCheckEnabled(app))
        assertFalse("Update available" in Screen.text(activity))
        try {
            Screen.click(activity.window.decorView, "Check for updates")
            repeat(50) { if ("Can't check for updates" !in Screen.text(activity)) Thread.sleep(50) }
            assertTrue("Can't check for updates" in Screen.text(activity))
        } finally {
            if (base == null) System.clearProperty("network.base") else System.setProperty("network.base", base)
        }
    }

    @Test
    fun updatesFromTheOtherRepositoryComeFromItsReleases() {
        stubs.StandIns.start()
        app.getSharedPreferences("settings", 0).edit().putBoolean("auto_update_check", false).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get().also { Screen.settle() }
            activity.navController.navigate("settings/update")
            repeat(100) { if ("Updates from the fork" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            Screen.click(activity.window.decorView, "Updates from the fork")
            assertEquals("original", getUpdateSource(app))
            Screen.click(activity.window.decorView, "Check for updates")
            repeat(300) { if ("6.1.0" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            assertTrue("6.1.0" in Screen.text(activity))
            // The repository's own path looked for a nightly run first: the stand-in has none (404), so its releases gave the result.
            assertTrue(ShadowLog.getLogsForTag("UpdateCheck").any { "example-owner/vivi-music/actions/workflows/nightly.yml" in it.msg })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun togglesStoreTheSettings() {
        val source = mutableStateOf<Any?>("other")
        UpdateSettingsAction(app, source, 5).invoke()
        assertEquals("fork", getUpdateSource(app))
        UpdateSettingsAction(app, source, 5).invoke()
        assertEquals("original", getUpdateSource(app))
        UpdateSettingsAction(app, mutableStateOf<Any?>(true), 1).invoke()
        assertFalse(isDownloadNotificationsEnabled(app))
    }
}
