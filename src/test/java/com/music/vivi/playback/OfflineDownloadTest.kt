package com.music.vivi.playback

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.music.vivi.App
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun request(id: String): DownloadRequest {
        val file = File(app.filesDir, "$id.bin").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        return DownloadRequest.Builder(id, Uri.fromFile(file)).setCustomCacheKey(id).build()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun aSongDownloadsIntoTheCacheAndRemovingAllPendingSparesFinishedOnes() {
        val dao = (app as App).database.dao
        runBlocking(Dispatchers.IO) { dao.insert(SongEntity("done", "Tidewater")) }
        // Downloads wait for a validated network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val controller = Robolectric.buildService(ExoDownloadService::class.java,
            DownloadService.buildAddDownloadIntent(app, ExoDownloadService::class.java, request("done"), false)).create()
        controller.startCommand(0, 1)
        val util = controller.get().getDownloadUtil()
        val index = util.downloadManager.downloadIndex
        waitFor { index.getDownload("done")?.state == Download.STATE_COMPLETED }
        assertTrue(util.downloadCache.cache.isCached("done", 0, 4096))
        // The finished download marks its song downloaded in the library (DownloadUtil's listener, SuspendActions variant 7).
        waitFor { runBlocking(Dispatchers.IO) { dao.song("done").first().song.isDownloaded } }
        // A stopped download stays pending until the service removes all pending ones.
        controller.withIntent(DownloadService.buildAddDownloadIntent(app, ExoDownloadService::class.java, request("waiting"), 1, false)).startCommand(0, 2)
        waitFor { index.getDownload("waiting")?.state == Download.STATE_STOPPED }
        // A restart by the system brings no intent and removes nothing.
        assertEquals(1, controller.get().onStartCommand(null, 0, 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Download.STATE_STOPPED, index.getDownload("waiting")!!.state)
        controller.withIntent(Intent(app, ExoDownloadService::class.java).setAction("REMOVE_ALL_PENDING_DOWNLOADS")).startCommand(0, 4)
        waitFor { index.getDownload("waiting") == null }
        assertEquals(Download.STATE_COMPLETED, index.getDownload("done")!!.state)
        controller.destroy()
    }
}
