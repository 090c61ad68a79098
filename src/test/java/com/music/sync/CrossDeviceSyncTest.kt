package com.music.sync

import com.music.vivi.sync.LibrarySnapshot
import com.music.vivi.sync.PlaylistSnapshot
import com.music.vivi.sync.SnapshotItem
import com.music.vivi.sync.SyncClient
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.sync.SyncEvent
import com.music.vivi.sync.SyncSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import unnamed.ConnectionState
import unnamed.SyncEnvelopeSerializer
import unnamed.SyncSnapshotSerializer

@RunWith(RobolectricTestRunner::class)
class CrossDeviceSyncTest {
    private class Device(id: String, name: String) {
        val client = SyncClient(System.getProperty("sync.base") + "/sync", id, name)
        val states = mutableListOf<Any?>()
        val events = Channel<SyncEvent>(Channel.UNLIMITED)
        val early = mutableListOf<SyncEvent>()

        init {
            val scope = CoroutineScope(Dispatchers.Unconfined)
            scope.launch { client.connectionStateFlow.collect { synchronized(states) { if (states.lastOrNull() != it) states.add(it) } } }
            scope.launch { client.outgoingFlow.collect { events.send(it as SyncEvent) } }
        }

        /** The next event of type T; the client emits each on its own coroutine, so others may come first. */
        suspend inline fun <reified T : SyncEvent> await(): T = withTimeout(10_000) {
            early.filterIsInstance<T>().firstOrNull()?.also { early.remove(it) }
                ?: run {
                    var event = events.receive()
                    while (event !is T) {
                        early.add(event)
                        event = events.receive()
                    }
                    event
                }
        }
    }

    private fun library(vararg songs: String) =
        LibrarySnapshot(songs.map { SnapshotItem(it, "Song $it") }, listOf(PlaylistSnapshot("p1", "Evening", listOf(SnapshotItem(songs[0])))))

    private fun SyncClient.push(snapshot: SyncSnapshot) = send(SyncEnvelope("sync", deviceId, null, null, snapshot, null, 3324))

    @Test
    fun twoDevicesPairWithACodeAndExchangeTheirLibraries() = runBlocking {
        StandIns.start()
        val phone = Device("phone", "Phone")
        val tablet = Device("tablet", "Tablet")
        val phoneSnapshot = SyncSnapshot("phone", "Phone", 1000L, mapOf("theme" to "dark"), null, library("a", "b"))
        // Sent before any socket is open: both wait in order and go out once connected.
        phone.client.push(phoneSnapshot)
        phone.client.send(SyncEnvelope("pair_create", "phone", "Phone", null, null, null, 4088))
        val code = phone.await<SyncEvent.PairCode>().code
        assertEquals(listOf(ConnectionState.DISCONNECTED, ConnectionState.CONNECTING, ConnectionState.CONNECTED), phone.states)

        tablet.client.joinPair(" $code ")
        val paired = tablet.await<SyncEvent.Paired>()
        assertEquals(SyncEvent.Paired(paired.pairId, "phone", "Phone"), paired)
        assertEquals(SyncEvent.Paired(paired.pairId, "tablet", "Tablet"), phone.await<SyncEvent.Paired>())
        val received = tablet.await<SyncEvent.RemoteSnapshot>()
        assertEquals("phone", received.fromDeviceId)
        assertEquals(listOf("a", "b"), received.snapshot.library.likedSongs.map { it.id })
        assertEquals("Evening", received.snapshot.library.playlists.single().name)
        assertEquals(mapOf("theme" to "dark"), received.snapshot.settings)

        tablet.client.push(SyncSnapshot("tablet", "Tablet", 2000L, emptyMap<String, String>(), null, library("c")))
        val back = phone.await<SyncEvent.RemoteSnapshot>()
        assertEquals("tablet", back.fromDeviceId)
        assertEquals(listOf("c"), back.snapshot.library.likedSongs.map { it.id })
        assertEquals(listOf(ConnectionState.DISCONNECTED, ConnectionState.CONNECTING, ConnectionState.CONNECTED), tablet.states)
    }

    @Test
    fun aWrongCodeIsRefusedAndALostConnectionComesBack() = runBlocking {
        StandIns.start()
        val laptop = Device("laptop", "Laptop")
        laptop.client.joinPair("999999x")
        assertEquals("Unknown or used pairing code", laptop.await<SyncEvent.PairError>().message)
        // A close the client did not ask for: ERROR, the app is told, and after a pause it connects again.
        SyncClient.onSocketClosed(laptop.client)
        laptop.await<SyncEvent.Disconnected>()
        withTimeout(10_000) { while (laptop.states.size < 6) delay(20) }
        assertEquals(
            listOf(ConnectionState.DISCONNECTED, ConnectionState.CONNECTING, ConnectionState.CONNECTED, ConnectionState.ERROR, ConnectionState.CONNECTING, ConnectionState.CONNECTED),
            laptop.states,
        )
        assertEquals(0, laptop.client.reconnectAttempts)
    }

    @Test
    fun pongsSetTheClockOffsetAndOtherMessagesAreIgnored() {
        val client = SyncClient("ws://127.0.0.1:9/sync", "d", "D")
        val now = System.currentTimeMillis()
        // The first sample is taken as is: server time minus the round trip's midpoint.
        SyncClient.handleMessage(client, """{"type":"pong","timestampMs":${now + 4000},"echoTimestampMs":$now}""")
        assertTrue(client.offsetInitialized)
        assertTrue(client.clockOffset in 3900..4000)
        // Later ones are blended 3:1 with the estimate.
        SyncClient.handleMessage(client, """{"type":"pong","timestampMs":$now,"echoTimestampMs":$now}""")
        assertTrue(client.clockOffset in 2900..3000)
        val offset = client.clockOffset
        // A pong echoing a time after now (the clock went back), one missing a time, not JSON, no type: no effect.
        SyncClient.handleMessage(client, """{"type":"pong","timestampMs":$now,"echoTimestampMs":${now + 60_000}}""")
        SyncClient.handleMessage(client, """{"type":"pong","echoTimestampMs":$now}""")
        SyncClient.handleMessage(client, "not json")
        SyncClient.handleMessage(client, """{"code":"123456"}""")
        SyncClient.handleMessage(client, """{"type":"pair_code"}""")
        assertEquals(offset, client.clockOffset)
        assertEquals(ConnectionState.DISCONNECTED, client.connectionState.value)
    }

    @Test
    fun envelopesNeedATypeAndSnapshotsLeaveOutTheirDefaults() {
        @Suppress("UNCHECKED_CAST") val envelopes = SyncEnvelopeSerializer.INSTANCE as KSerializer<SyncEnvelope>
        val ping = SyncEnvelope("ping", "d", null, null, null, 5L, 3068)
        assertEquals("""{"type":"ping","deviceId":"d","timestampMs":5}""", Json.encodeToString(envelopes, ping))
        val decoded = Json.decodeFromString(envelopes, """{"type":"sync","fromDeviceId":"p","snapshot":{"deviceId":"p"}}""")
        assertEquals("p", decoded.snapshot.deviceId)
        assertEquals("", decoded.snapshot.deviceName)
        assertEquals(emptyMap<String, String>(), decoded.snapshot.settings)
        assertNull(decoded.snapshot.library)
        val missing = runCatching { Json.decodeFromString(envelopes, """{"deviceId":"d"}""") }
        assertTrue(missing.exceptionOrNull() is MissingFieldException)
        val empty = SyncSnapshot("", "", 0L, emptyMap<String, String>(), null, null)
        assertEquals("{}", Json.encodeToString(SyncSnapshotSerializer.INSTANCE as KSerializer<SyncSnapshot>, empty))
    }
}
