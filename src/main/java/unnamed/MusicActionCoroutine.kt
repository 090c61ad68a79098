package unnamed

import com.music.innertube.YouTube

// The kinds that the build runs (8: a stored song's details fetched again, the song menu's Refetch); the other kinds
// wait in src/pending/java/unnamed/MusicActionCoroutine.kt.
/**
 * One suspend function type whose behaviour is chosen by caseIndex; receiver and captured are cast
 * to a different type in each case, so a constructor must pair them with the matching caseIndex.
 */
class MusicActionCoroutine(
    val caseIndex: kotlin.Int,
    var label: kotlin.Int,
    var receiver: kotlin.Any?,
    val captured: kotlin.Any?
) : suspend (kotlin.Any?) -> kotlin.Any? {

  /**
   * Always builds case 8 with the database as receiver and the song as captured.
   */
  constructor(song: SongHolder, database: CompletionSource) : this(8, 0, database, song)

  /**
   * Each call runs on a fresh copy made by create, so concurrent calls never share receiver or
   * label.
   */
  override suspend operator fun invoke(value: kotlin.Any?): kotlin.Any? = create(value).invokeSuspend(kotlin.Unit)

  fun create(value: Any?): MusicActionCoroutine = MusicActionCoroutine(caseIndex, label, receiver, captured)

  suspend fun invokeSuspend(result: kotlin.Any?): kotlin.Any? = when (caseIndex) {
    8 -> {
      val song = captured as SongHolder
      // Only the first queued result is used; a failed or empty queue leaves the database
      // untouched.
      YouTube.queue(kotlin.collections.listOf<kotlin.String>(song.song.id)).getOrNull()?.firstOrNull()?.run {
        (receiver as CompletionSource).query(QueuedSongBlock(song, this, 0))
      }
      kotlin.Unit
    }
    else -> error("kind $caseIndex waits in src/pending")
  }
}

/** The database under the name the song refetch writes through. */
typealias CompletionSource = MusicDatabase
