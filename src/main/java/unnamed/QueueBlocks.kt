/** The blocks and settings that starting a queue (QueuePlaybackCoroutine, RadioChipLoader) runs and reads. */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.music.innertube.pages.RadioChip
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.queues.Queue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether shuffling keeps the current song first (the rest follow in random order). */
val ShufflePreferenceKey = booleanPreferencesKey("shuffleCurrentFirst")

/** The repeat mode a queue starts with (Player.REPEAT_MODE_*). */
val RepeatModeKey = intPreferencesKey("repeatMode")

/** The app's log for the playback files: the same tree the other classes write to (Logger2.defaultTree). */
object AppLog {
    @JvmField val tree = Logger2.defaultTree
}

/** The repeat mode set for the service's queues, else the player's own. */
suspend fun loadRepeatMode(service: MusicService): Int = service.dataStore.get(RepeatModeKey, service.player.repeatMode)

/** Publishes the queue's radio chips to the service as they come (the service's chips collector, ServiceCollector variant 3). */
suspend fun loadRadioChips(queue: Queue, service: MusicService) {
    queue.radioChips?.collect(ServiceCollector(service, 3))
}

/** Loads a queue's first status (filtered by the settings) in a coroutine. */
class InitialStatusBlock(private val queue: Queue, private val service: MusicService, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Queue.Status {
    override suspend fun invoke(scope: CoroutineScope): Queue.Status = loadQueueStatus(queue, service)
}

/** After a chip was chosen: marks it selected and publishes the new queue's chips. */
class RadioChipsBlock(
    private val queue: Queue,
    private val service: MusicService,
    private val selected: RadioChip,
    completion: Continuation<*>?,
    variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.selectedRadioChip.value = selected
        loadRadioChips(queue, service)
    }
}
