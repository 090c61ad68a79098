/*
 * Collector whose behaviour is fixed by the variant number given at construction: 0 restores a
 * playback snapshot, 1 applies or resets an equalizer profile, 2 switches the canvas setting, and
 * 3 or any other value hands a list to the chips state through two different calls. Each branch
 * casts the emitted value to the type it expects, so a value of the wrong type fails with a
 * ClassCastException.
 */
package unnamed

import com.music.vivi.eq.data.SavedEQProfile
import com.music.vivi.playback.MusicService
import com.music.vivi.sync.PlaybackSnapshot

class ServiceCollector(private val service: MusicService, private val variant: Int) : Collector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                service.restoreSnapshot(value as PlaybackSnapshot)
            }

            1 -> {
                val engine = service.equalizerService
                val evt = value as SavedEQProfile?

                if (evt != null) {
                    val outcome = engine.applyProfile(evt)

                    val player = service.player
                    val shouldReapply =
                        (outcome !is FailureResult) && ((player as PlayerCore).playbackState() == 3) && (player as PlayerController).isPlaying()

                    if (shouldReapply) {
                        val positionMs = (service.player as PlayerCore).currentPosition()
                        service.player.seekTo(positionMs)
                    }
                } else {
                    // A null profile resets the engine, then makes the same state-3-and-playing
                    // check before seeking, with no outcome to test.
                    engine.reset()

                    val player = service.player
                    if ((player as PlayerCore).playbackState() == 3 && (player as PlayerController).isPlaying()) {
                        val positionMs = (service.player as PlayerCore).currentPosition()
                        service.player.seekTo(positionMs)
                    }
                }
            }

            2 -> {
                syncCanvas(value as Boolean)
            }

            3 -> {
                val rawList = value as List<*>

                Logger2.tag("Chippy")
                Logger2.log("MusicService collected chips from Queue! Size: ${rawList.size}")

                service.chipsState.updateState(null, rawList)
            }

            else -> {
                service.chipsState.publish(value as List<*>)
            }
        }
    }

    /**
     * Stores the flag first, then refreshes if the flag and refreshSetting are both on. The
     * current song is loaded from the database and applied only while enabled, with a syncTarget
     * set and the player playing; a missing media id or song row ends it quietly.
     */
    suspend fun syncCanvas(value: Boolean) {
        service.enabledState.updateState(null, value)
        if (value && service.refreshSetting.value) {
            service.refresh()
        }
        if (!value || service.syncTarget == null || !(service.player as PlayerController).isPlaying()) {
            return
        }
        val mediaId = PlayerExtensions.currentMediaMetadata(service.player)?.id ?: return
        val song = CoroutineSupport.firstOrNull(service.database.dao.song(mediaId))
        if (song != null) {
            val isRunning = MusicService.isRunning
            service.applySong(song, false)
        }
    }
}
