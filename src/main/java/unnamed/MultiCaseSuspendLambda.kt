@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState

import com.music.innertube.models.SongItem
import com.music.innertube.pages.ArtistItemsPage
import com.music.innertube.pages.ArtistPage
import com.music.innertube.pages.ArtistSection
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.queues.ListQueue

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The build holds kinds 0 (a song onto a library playlist), 1 (the liked songs page's songs handed to a playlist), 2 (the artist page's songs played), 8 (the library playlist's song drag hands the list on) and 10 (an account playlist saved into the library, or its bookmark toggled); the other kinds wait in src/pending/java/unnamed/MultiCaseSuspendLambda.kt.

/**
 * One suspend lambda body shared by several call sites. caseIndex picks the branch, and each
 * branch reads the four capture slots as its own types. A slot holding the wrong type fails with
 * ClassCastException only when that branch runs.
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the life of the instance. create() passes it unchanged to the copy for 0..16.
     */
    val caseIndex: Int
    /**
     * This is the only capture assigned after construction. In cases 1, 6, 7 and 11 it stays null
     * until create() stores the invoke argument in the new copy.
     */
    var mutableCapture: Any? = null
    val firstCapture: Any?
    val thirdCapture: Any?
    val secondCapture: Any?

    constructor(
        reorderState: ReorderState,
        onReorder: ListConsumer,
        items: List<*>,
        pendingReorder: MutableState<*>,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        // The list goes in thirdCapture and the pending flag in secondCapture, the reverse of the
        // parameter order. create() casts back by this layout, so both must change together.
        caseIndex = 8
        mutableCapture = reorderState
        firstCapture = onReorder
        thirdCapture = items
        secondCapture = pendingReorder
    }

    /**
     * Leaves mutableCapture null. Used by the cases whose fourth value arrives through invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, index: Int) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    constructor(captured: Any?, first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, index: Int) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        mutableCapture = captured
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val f: MultiCaseSuspendLambda
        when (caseIndex) {
            0 -> {
                // Cases 0, 2-5, 9, 10 and 13-16 copy all four captures and ignore the invoke
                // argument.
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 0)
            }
            1 -> {
                val suspendLambda = MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, completion, 1)
                f = suspendLambda
                // The invoke argument is stored in the copy, never in this instance. Case 1 reads
                // it as the Playlist.
                f.mutableCapture = value
            }
            2 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 2)
            }
            8 -> {
                f = MultiCaseSuspendLambda(
                    mutableCapture as ReorderState,
                    firstCapture as ListConsumer,
                    thirdCapture as List<*>,
                    secondCapture as MutableState<*>,
                    completion
                )
            }
            10 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 10)
            }
            else -> error("kind $caseIndex waits in src/pending")
        }
        return f
    }

    /**
     * Only cases 1 and 11 return what invokeSuspend produced: the song ids and the launched song
     * jobs. Every other case answers Unit whatever its body returned.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (caseIndex) {
            1 -> return (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
            11 -> return (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val database = mutableCapture as MusicDatabase
                // A failed insert is only logged, and the song is still added to the playlist.
                result.throwOnFailure()
                try {
                    database.insert(firstCapture as SongEntity)
                } catch (e: Exception) {
                    val logger = AppLog.tree
                    logger.tag("Exception inserting song in database:")
                    logger.debug(e.toString())
                }
                database.addSongToPlaylist(secondCapture as Playlist, thirdCapture as List<String>)
                return Unit
            }
            1 -> {
                val playlist = mutableCapture as Playlist
                result.throwOnFailure()
                val scope = firstCapture as CoroutineScope
                val handler = secondCapture as PlaylistHandler
                scope.launch(
                    Dispatchers.IO,
                    block = PlaylistTaskLambda(playlist, handler, null, 3) as suspend CoroutineScope.() -> Unit
                )
                // The launched task is not awaited. The ids come from the state's current value,
                // in its order.
                return (thirdCapture as MutableState<List<Song>>).value.map { it.song.id }
            }
            2 -> {
                val artistPage = secondCapture as ArtistPage
                val playerConnection = firstCapture as PlayerConnection
                result.throwOnFailure()
                val itemsPage = mutableCapture as ArtistItemsPage?
                if (itemsPage != null && !itemsPage.items.isEmpty()) {
                    val songs = itemsPage.items.filterIsInstance<SongItem>().map { it.toQueueItem() }
                    playerConnection.playQueue(ListQueue(artistPage.artist.title, songs))
                } else {
                    val songs = (thirdCapture as ArtistSection).items.filterIsInstance<SongItem>().map { it.toQueueItem() }
                    if (!songs.isEmpty()) {
                        playerConnection.playQueue(ListQueue(artistPage.artist.title, songs))
                    }
                }
                return Unit
            }
            8 -> {
                val pendingReorder = secondCapture as MutableState<Boolean>
                result.throwOnFailure()
                // Fires only once dragging has stopped and a reorder is pending. The consumer gets
                // a copied snapshot of the list, and clearing the flag sends each reorder once.
                if (!(mutableCapture as ReorderState).isDragging && pendingReorder.value) {
                    (firstCapture as ListConsumer).invoke((thirdCapture as List<*>).toList())
                    pendingReorder.value = false
                }
                return Unit
            }
            10 -> {
                result.throwOnFailure()
                val playlistState = firstCapture as MutableState<Playlist?>
                val entity: PlaylistEntity? = playlistState.value?.playlist
                val database = mutableCapture as MusicDatabase
                // Exactly one of the two transactions runs, chosen by whether the state holds a
                // playlist entity.
                if (entity == null) {
                    val creator = secondCapture as PlaylistCreator
                    val scope = thirdCapture as CoroutineScope
                    database.transaction(DatabaseTaskLambda(creator, scope, 23))
                } else {
                    database.transaction(StateTaskLambda(playlistState, 4))
                }
                return Unit
            }
            else -> error("kind $caseIndex waits in src/pending")
        }
    }
}

/** The UI's connection to the player, under the name kind 2 reads it by. */
private typealias PlayerConnection = PlayerHolder

/** A song of the music API as an item of a queue. */
private fun SongItem.toQueueItem() = MediaItemMapper.toMediaItem(this)
