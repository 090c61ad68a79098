/** What the sync client tells the app (SyncClient.outgoingFlow): pairing steps, a peer's snapshot, a lost connection. */
package com.music.vivi.sync

sealed interface SyncEvent {
    /** The server gave this device a code for another device to join with. */
    data class PairCode(val code: String) : SyncEvent

    data class PairError(val message: String) : SyncEvent

    /** The two devices are paired. */
    data class Paired(val pairId: String, val peerDeviceId: String, val peerDeviceName: String) : SyncEvent

    data class RemoteSnapshot(val fromDeviceId: String, val snapshot: SyncSnapshot) : SyncEvent

    /** The peer has sent no snapshot yet. */
    data object NoSnapshot : SyncEvent

    data object Disconnected : SyncEvent
}
