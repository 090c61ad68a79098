package com.music.sync

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PlaylistSyncTask
import unnamed.PlaylistSyncer
import unnamed.PreferenceKeys
import unnamed.dataStore

/** PlaylistSyncTask's variant 0 (pairing by code) runs from the devices page: ScreensSettingsRoutesTest. */
@RunWith(RobolectricTestRunner::class)
class PlaylistSyncTaskTest {
    @Test
    fun anyOtherVariantStoresThePlaylistIdInTheSettings() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        PlaylistSyncTask(PlaylistSyncer(context), "PL42", 4).run()
        assertEquals("PL42", context.dataStore.data.first()[PreferenceKeys.SAVED_SELECTION])
    }
}
