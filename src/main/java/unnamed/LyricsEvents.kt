/** The names DispatchLambda's case 1 (the lyrics page's clear-translation action) calls, handing on to LyricsSyncService's signals and the lyrics table. */
package unnamed

/** The lyrics translation's flag and signals, as DispatchLambda's case 1 names them. */
object LyricsEvents {
    /** Whether the lyrics are shown translated (LyricsSyncService.activeFlag). */
    val flag = Flag()

    /** Told once the song's translation is cleared. */
    val onEnabled = Post(LyricsSyncService.clearedSignal)

    /** Asks for the lyrics to be translated again. */
    val onDisabled = Post(LyricsSyncService.refreshSignal)

    /** Told when a song's stored lyrics change (SuspendTask2 kind 11's saved translation). */
    val CHANGES = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    class Flag {
        /** Sets the flag (case 1 passes no expected value). */
        fun j(expected: Boolean?, value: Boolean) {
            LyricsSyncService.activeFlag.value = value
        }
    }

    class Post(private val signal: LyricsSyncService.Signal) {
        fun p(value: Unit) = signal.post(value)
    }
}

/** Kind 0: the lyrics row stored with all its fields, as LyricsDbAction stores it. */
typealias LyricsEntityAction = LyricsDbAction
