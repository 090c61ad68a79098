package com.music.sync

import com.music.vivi.sync.LibrarySnapshot
import com.music.vivi.sync.PlaylistSnapshot
import com.music.vivi.sync.SnapshotItem
import com.music.vivi.sync.SyncClient
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.sync.SyncEvent
import com.music.vivi.sync.SyncSnapshot
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CoroutineStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns
import unnamed.PlaylistSyncTask
import unnamed.PlaylistSyncer
import unnamed.PreferenceKeys
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class PlaylistSyncTaskTest {
    @Test
    fun thePairedSyncerReceivesALibrarySnapshot() = runBlocking {
        StandIns.start()
        val phone = SyncClient(System.getProperty("sync.base") + "/sync", "phone", "Phone")
        val code = async(start = CoroutineStart.UNDISPATCHED) { phone.outgoingFlow.filterIsInstance<SyncEvent.PairCode>().first() }
        phone.send(SyncEnvelope("pair_create", "phone", "Phone", null, null, null, 4088))
        val syncer = PlaylistSyncer(RuntimeEnvironment.getApplication())
        val paired = async(start = CoroutineStart.UNDISPATCHED) { phone.outgoingFlow.filterIsInstance<SyncEvent.Paired>().first() }
        PlaylistSyncTask(syncer, withTimeout(10_000) { code.await() }.code, 0).run()
        val client = syncer.client!!
        val received = async(start = CoroutineStart.UNDISPATCHED) { client.outgoingFlow.filterIsInstance<SyncEvent.RemoteSnapshot>().first() }
        withTimeout(10_000) { paired.await() }
        val library = LibrarySnapshot(listOf(SnapshotItem("a", "Song a")), listOf(PlaylistSnapshot("p1", "Evening", listOf(SnapshotItem("a")))))
        phone.send(SyncEnvelope("sync", "phone", null, null, SyncSnapshot("phone", "Phone", 1000L, emptyMap<String, String>(), null, library), null, 3324))
        val snapshot = withTimeout(10_000) { received.await() }.snapshot
        assertEquals("phone", snapshot.deviceId)
        assertEquals("Evening", snapshot.library.playlists.single().name)
    }

    @Test
    fun anyOtherVariantStoresThePlaylistIdInTheSettings() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        PlaylistSyncTask(PlaylistSyncer(context), "PL42", 4).run()
        assertEquals("PL42", context.dataStore.data.first()[PreferenceKeys.SAVED_SELECTION])
    }
}
