/** The names DispatchLambda's case 1 (the lyrics page's clear-translation action) calls, handing on to LyricsSyncService's signals and the lyrics table. */
package unnamed

import com.music.vivi.db.entities.LyricsEntity

/** The lyrics translation's flag and signals, as DispatchLambda's case 1 names them. */
object LyricsEvents {
    /** Whether the lyrics are shown translated (LyricsSyncService.activeFlag). */
    val flag = Flag()

    /** Told once the song's translation is cleared. */
    val onEnabled = Post(LyricsSyncService.clearedSignal)

    /** Asks for the lyrics to be translated again. */
    val onDisabled = Post(LyricsSyncService.refreshSignal)

    class Flag {
        /** Sets the flag, as StateFlow's updateState(expected, value) does with no expected value. */
        fun j(expected: Boolean?, value: Boolean) {
            if (expected == null) LyricsSyncService.activeFlag.value = value else LyricsSyncService.activeFlag.compareAndSet(expected, value)
        }
    }

    class Post(private val signal: LyricsSyncService.Signal) {
        fun p(value: Unit) = signal.post(value)
    }
}

/** Kind 0: the lyrics row stored with all its fields. */
class LyricsEntityAction(private val lyrics: LyricsEntity, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        check(kind == 0) { "kind $kind" }
        database.dao.update(lyrics)
    }
}
