/** The lyrics translation's signals between the lyrics page's translation switch (LambdaDispatcher kind 9) and the page's translate collector. */
package unnamed

import com.music.vivi.db.entities.LyricsEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

object LyricsSyncService {
    /** Asks for the playing song's lyrics to be translated again. */
    val refreshSignal = Signal()

    /** Told once the song's translation is cleared. */
    val clearedSignal = Signal()

    /** Whether the lyrics are shown translated. */
    val activeFlag = MutableStateFlow(false)

    /** A signal without a value: each post reaches the collectors that listen then. */
    class Signal {
        private val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val events: SharedFlow<Unit> get() = flow

        fun post(value: Unit) {
            flow.tryEmit(value)
        }
    }
}

/** Kind 1 (and LyricsEntityAction's kind 0): the lyrics row stored with all its fields (the translation's included). */
class LyricsDbAction(private val lyrics: LyricsEntity, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) = database.dao.update(lyrics)
}
