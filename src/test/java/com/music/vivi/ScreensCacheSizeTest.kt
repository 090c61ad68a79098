package com.music.vivi

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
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
import okio.ByteString.Companion.encodeUtf8
import unnamed.PreferenceKeys
import unnamed.ImageCacheManager
import org.robolectric.shadows.ShadowDialog
import java.io.File
import unnamed.RootComponent
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class ScreensCacheSizeTest {
    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        repeat(200) { val v = read(); if (until(v)) return v; Screen.settle(); Thread.sleep(50) }
        return read()
    }

    private fun openStoragePage(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        Screen.click(activity.window.decorView, "Settings")
        waitFor({ Screen.text(activity) }) { "Storage" in it }
        Screen.click(activity.window.decorView, "Storage")
        return activity
    }

    /** Caches a song of 1000 bytes and gives what the cache then holds. */
    private fun cacheASong(cache: Cache): Long {
        CacheWriter(CacheDataSource(cache, ByteArrayDataSource(ByteArray(1000))), DataSpec.Builder().setUri(Uri.parse("song")).setKey("song").build(), null, null).cache()
        return cache.cacheSpace
    }

    @Test
    fun theStoragePageSetsTheSongCacheLimitThatThePlayerCacheIsMadeWith() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { app.dataStore.edit { it[PreferenceKeys.MAX_SONG_CACHE_SIZE] = -1 } }
        val activity = openStoragePage()
        // Unlimited shows only the use; the player's cache is made without eviction.
        assertTrue(waitFor({ Screen.text(activity) }) { "Unlimited" in it }.containsAll(listOf("Max song cache size", "Unlimited", "0 B")))
        val playerCache = app.generatedComponent().playerCacheProvider.get().cache
        assertEquals(1000L, cacheASong(playerCache))
        // The song slider has a ninth step, -1 (unlimited), at index 8; index 0 is 0 MB, "Disable".
        val slider = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 8f }
        assertEquals(8f, slider.config[SemanticsProperties.ProgressBarRangeInfo].current)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(0f)
        assertEquals(0, waitFor({ runBlocking { app.dataStore.data.first()[PreferenceKeys.MAX_SONG_CACHE_SIZE] } }) { it == 0 })
        assertTrue(waitFor({ Screen.text(activity) }) { "Disable" in it }.contains("Disable"))
        // The cache holds more than the new limit: the page warns of it.
        assertTrue("The song cache holds 1000 B, more than its new limit of 0 B; the limit applies from the app's next start." in Screen.text(activity))
        // The player's cache made next (as at the app's next start) keeps no song.
        playerCache.release()
        assertEquals(0L, cacheASong(RootComponent(app, app.database, app.dataStore).playerCacheProvider.get().cache))
    }

    @Test
    fun theStoragePageSetsTheImageCacheLimitWithItsSlider() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.dataStore.edit { it[PreferenceKeys.MAX_IMAGE_CACHE_SIZE] = 256 } }
        val activity = openStoragePage()
        assertTrue(waitFor({ Screen.text(activity) }) { "256 MB" in it }.containsAll(listOf("Max image cache size", "256 MB", "0 B / 256 MB")))
        // The slider moves over the sizes' indices: 0, 128, 256, 512, 1024, ... 8192 (no unlimited step here).
        val slider = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 7f }
        assertEquals(2f, slider.config[SemanticsProperties.ProgressBarRangeInfo].current)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(4f)
        assertEquals(1024, waitFor({ runBlocking { app.dataStore.data.first()[PreferenceKeys.MAX_IMAGE_CACHE_SIZE] } }) { it == 1024 })
        assertTrue(waitFor({ Screen.text(activity) }) { "1 GB" in it }.contains("0 B / 1 GB"))
    }

    @Test
    fun clearImageCacheKeepsTheDownloadedSongsThumbnailsAndThePageShowsTheCachesUse() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) { app.database.dao.insert(SongEntity("d1", "Kept", thumbnailUrl = "https://img.example/kept.jpg", isDownloaded = true)) }
        val dir = ImageCacheManager(app).directory.toFile().apply { mkdirs() }
        val kept = File(dir, "https://img.example/kept.jpg".encodeUtf8().sha256().hex() + ".1").apply { writeBytes(ByteArray(100)) }
        val other = File(dir, "other.1").apply { writeBytes(ByteArray(200)) }
        val activity = openStoragePage()
        assertTrue(waitFor({ Screen.text(activity) }) { "300 B / 512 MB" in it }.contains("300 B / 512 MB"))
        Screen.click(activity.window.decorView, "Clear image cache")
        waitFor({ ShadowDialog.getLatestDialog()?.isShowing }) { it == true }
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "Clear")
        assertTrue(waitFor({ Screen.text(activity) }) { "100 B / 512 MB" in it }.contains("100 B / 512 MB"))
        assertTrue(kept.exists() && !other.exists())
        activity.finish()
    }
}
