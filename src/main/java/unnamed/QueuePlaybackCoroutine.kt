/*
 * Applies a loaded queue to the music service's player. The queue status is read on the IO
 * dispatcher, then the title, the radio-chip job and the item count are set on the service before
 * the player changes. When crossfade-on-start is requested and no preload item exists, a secondary
 * player is built, loaded and stored in service.secondaryPlayer before startCrossfade runs.
 * Otherwise, or when a crossfade is already under way, the items go straight into the current
 * player. Shuffle order is applied at the end of the direct path, or inside the crossfade path,
 * which returns early.
 */
package unnamed

import com.music.vivi.playback.MusicService
import com.music.vivi.playback.queues.Queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
object QueuePlaybackCoroutine {

    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    suspend fun queuePlayback(
        queue: Queue,
        service: MusicService,
        playQueueCrossfadeOnStart: Boolean,
        crossfadeOnTransition: Boolean,
        shuffleEnabled: Boolean
    ) {
        // The status is loaded before any service state is touched, so a failure here leaves the
        // title, job and player unchanged.
        val status = withContext(Dispatchers.IO) { loadQueueStatus(queue, service) }

        // With a preload item, nothing is applied while the player's b() reports 1.
        if (queue.preloadItem != null && (service.player as fs2).b() == 1) return

        status.title?.let { service.queueTitle = it }

        // The radio chips load in their own job on the service scope, so this function does not
        // wait for them, and they load even when the status has no items.
        if (queue.radioChips != null) {
            service.radioJob = service.scope.launch { loadRadioChips(queue, service) }
        }

        // An empty item list stops here, after the title and radio job are already set.
        if (status.items.isEmpty()) return

        service.queueItemCount = status.items.size

        when {
            playQueueCrossfadeOnStart && queue.preloadItem == null -> {
                qz8.a.k("MusicService")
                qz8.a.a("playQueue: attempting queue crossfade (items=%d targetIndex=%d)",
                    status.items.size, status.mediaItemIndex)
                // Only one crossfade may run at a time, so an active crossfade or a leftover
                // secondary player sends control to the instant replacement below.
                if (!service.isCrossfading && service.secondaryPlayer == null) {
                    // Start the new queue on a silent secondary player and crossfade into it.
                    val repeatMode = loadRepeatMode(service)
                    // Zero and negative indices both start at the first item, for example -1
                    // becomes 0.
                    val startIndex = if (status.mediaItemIndex > 0) status.mediaItemIndex else 0
                    // The shuffle order can only be carried over when the queue holds the same items.
                    val sameItems = status.items.size == (service.player as a68).x1() &&
                        status.items.indices.all { status.items[it].a == (service.player as a68).w1(it).a }
                    val keepShuffle = if (crossfadeOnTransition) {
                        val player = service.player as fs2
                        player.O2()
                        player.L0
                    } else {
                        false
                    }
                    var shuffleIndices: IntArray? = null
                    if (keepShuffle && sameItems) {
                        shuffleIndices = MusicService.captureShuffleOrder(service.player)
                    }
                    val secondary = service.createSecondaryPlayer()
                    service.secondaryPlayer = secondary
                    secondary.o(service.playerListener)
                    secondary.D(status.items, startIndex, status.position)
                    secondary.H2(0.0f)
                    secondary.Q(repeatMode)
                    secondary.m(keepShuffle)
                    // Captured indices are used only if their count matches the secondary's x1(),
                    // for example 5 indices for 5 items; otherwise the secondary keeps the order
                    // it built itself.
                    val restoredShuffle = keepShuffle && shuffleIndices != null && shuffleIndices.size == secondary.x1()
                    if (restoredShuffle) {
                        secondary.E2(e28(shuffleIndices!!, System.currentTimeMillis()))
                    }
                    secondary.c()
                    secondary.F(true)
                    service.startCrossfade()
                    val player = service.player as fs2
                    player.O2()
                    // The return below skips the final shuffle block, so this is the only shuffle
                    // step on the crossfade path.
                    if (player.L0 && !restoredShuffle) {
                        val crossfadeDuration = service.preferenceStore.get(PreferenceKeys.QueueShuffleKey, false)
                        service.applyShuffleOrder((service.player as fs2).P(), (service.player as a68).x1(), crossfadeDuration)
                    }
                    qz8.a.k("MusicService")
                    qz8.a.a("playQueue: queue crossfade started successfully")
                    return
                }
                qz8.a.k("MusicService")
                qz8.a.a("startQueueCrossfade: aborting, isCrossfading=%s secondaryPlayer!=null=%s",
                    service.isCrossfading, service.secondaryPlayer != null)
                qz8.a.k("MusicService")
                qz8.a.a("playQueue: startQueueCrossfade returned false, falling back to instant replace")
                // Items before the preload position are inserted at index 0 and the rest are
                // appended around the item already playing. For example, with 5 items and a match
                // at 2, items 0–1 go in front, items 3–4 go after, and item 2 is passed to M1. A
                // clamped index equal to the size inserts the whole list at 0.
                if (queue.preloadItem != null) {
                    val preloadIndex = status.items.indexOfFirst { it.a == queue.preloadItem!!.id }
                    val idx = if (preloadIndex != -1) preloadIndex else status.mediaItemIndex.coerceIn(0, status.items.size)
                    if (idx < status.items.size) {
                        (service.player as fs2).I(0, status.items.subList(0, idx))
                        (service.player as a68).j1(status.items.subList(idx + 1, status.items.size))
                        if (preloadIndex != -1) {
                            (service.player as a68).M1(status.items[idx], idx)
                        }
                    } else {
                        (service.player as fs2).I(0, status.items)
                    }
                } else {
                    (service.player as fs2).D(
                        status.items,
                        if (status.mediaItemIndex > 0) status.mediaItemIndex else 0,
                        status.position
                    )
                    (service.player as fs2).c()
                    (service.player as fs2).F(shuffleEnabled)
                }
            }
            else -> {
                // Same placement as the fallback above: the list is split around the preload
                // item's position, or around the index clamped to 0..size.
                if (queue.preloadItem != null) {
                    val preloadIndex = status.items.indexOfFirst { it.a == queue.preloadItem!!.id }
                    val idx = if (preloadIndex != -1) preloadIndex else status.mediaItemIndex.coerceIn(0, status.items.size)
                    if (idx < status.items.size) {
                        (service.player as fs2).I(0, status.items.subList(0, idx))
                        (service.player as a68).j1(status.items.subList(idx + 1, status.items.size))
                        if (preloadIndex != -1) {
                            (service.player as a68).M1(status.items[idx], idx)
                        }
                    } else {
                        (service.player as fs2).I(0, status.items)
                    }
                } else {
                    (service.player as fs2).D(
                        status.items,
                        if (status.mediaItemIndex > 0) status.mediaItemIndex else 0,
                        status.position
                    )
                    (service.player as fs2).c()
                    (service.player as fs2).F(shuffleEnabled)
                }
            }
        }

        // Reached only by the direct paths; O2() is called before L0 is read, as in the crossfade
        // branch.
        val player = service.player as fs2
        player.O2()
        if (player.L0) {
            val crossfadeDuration = service.preferenceStore.get(PreferenceKeys.QueueShuffleKey, false)
            service.applyShuffleOrder((service.player as fs2).P(), (service.player as a68).x1(), crossfadeDuration)
        }
    }
}
