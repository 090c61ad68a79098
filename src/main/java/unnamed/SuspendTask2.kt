/*
 * A suspend block that carries many coroutine bodies. The kind fixed at construction picks the
 * body that invokeSuspend runs. The slots captured, held, receiver, target and saved bring the
 * body's inputs in and keep its live locals across each suspension, and label marks where to
 * resume. invoke calls create, which copies the slots into a fresh instance bound to the caller's
 * continuation, and then runs that instance's first step. Suspending calls are given the block
 * itself as continuation, so COROUTINE_SUSPENDED goes straight up and the awaited value or failure
 * comes back as the next resume. Kind 12's loop never returns; kind 13's returns once its scope is
 * inactive.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.webkit.WebView
import com.music.vivi.db.DatabaseDao
import com.music.vivi.db.entities.LyricsEntity
import java.time.OffsetDateTime
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.media3.common.Player
// Kinds 12 and 13: the player as their lines cast it, and the UI's connection to it.
import androidx.media3.exoplayer.ExoPlayer as PlayerBase
import androidx.media3.exoplayer.ExoPlayer as PlayerImpl
import unnamed.PlayerHolder as PlayerConnection
// Kind 13's task on the main thread: the cue's handler.
import unnamed.CueTask as CoroutineTask
import com.music.vivi.playback.MusicService
import androidx.media3.common.Timeline
import com.music.innertube.YouTube
import com.music.spotify.SpotifyApi
import com.music.spotify.SpotifyAuth
import com.music.spotify.models.SpotifyImage
import com.music.spotify.models.SpotifyInternalToken
import com.music.spotify.models.SpotifyUser
import com.music.vivi.viewmodels.SpotifySession
import com.music.vivi.canvas.CanvasArtwork
import androidx.media3.common.MediaItem
import com.vivi.music.desktop.R
import kotlin.coroutines.Continuation as KContinuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.music.innertube.models.SongItem
import com.music.innertube.pages.AlbumPage
import com.music.vivi.db.entities.AlbumEntity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.music.vivi.db.entities.SongEntity
import java.util.Calendar

// The merged suspend block's kinds that the build runs (7: a source's interactions, each handled by PendingTask kind 3 (a press
// that lasts the long-press time is a long click, a release before it a click); 21: a state's values collected into a pager
// (PageCollectTask kind 3) (these two called by no page yet); 0: the album page's load; 6: a song's play count for a month, into an IntRef; 10: the sign-in page's session id polled each second; 11: translated lyrics saved on a stored lyrics row; 12: a per-frame playback position ticker on the player connection; 13: MusicService's handler run once per timed cue while playing; 5: a list's loop that R8 left as a thrown NullPointerException for any element (an empty list returns the value passed in); 9: a loading indicator's step: animated to 1, then the next shape's index and a quarter turn (these seven called by no page yet); 2: a video's comments; 15: the queue's undo snackbar; 20: the Spotify login; 22: the player page's canvas artwork, checked against the song; 24: the listening summary's page songs); the default (25: the summary's look-up of one query, on the music API and in the library); the other kinds wait in src/pending/java/unnamed/SuspendTask2.kt.
/**
 * Shared suspend block; [kind] selects which of the coroutine bodies this instance runs.
 */
class SuspendTask2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Where the running body resumes: 0 on the first step, then the value each body stores just
     * before a suspending call. A body resumed with a label it never sets takes its illegal-state
     * branch. Only the copy made by create runs, so the instance a caller builds stays at 0.
     */
    @JvmField
    var label: Int = 0

    /**
     * Picks the body in create, invoke and invokeSuspend alike. The kind 6 and kind 11
     * constructors set it themselves; the others take it as their last argument. A kind with no
     * branch of its own falls to the else branches, which build and run kind 25's look-up.
     */
    @JvmField
    val kind: Int

    /**
     * The one input a constructor writes and no body changes, so create hands the same value to
     * every copy. It is the album view model for kind 0, the translation mode for kind 11, the cue
     * handler for kind 13, the login manager for kind 20 and the lookup key for kind 22.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var held: Any? = null

    /**
     * Takes the invoke argument, the coroutine scope, for kinds 0, 10, 13 and 21. For most other
     * kinds it holds an input, such as the player connection for 12 and 15 or the top songs for
     * 24. Kind 25 keeps its first answer here while it awaits the second.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * An input slot that no body writes: the database for kinds 0 and 11, the loading state for 2
     * and 22, the cue list for 13, the list whose size places kind 15's undo, the summary view
     * model for 24 and the query for 25. create reads it back to build each copy.
     */
    @JvmField
    var target: Any? = null

    /**
     * An input for the five-argument constructors, and the spill slot for locals a body needs
     * after a wait: kind 0's stored details, kind 5's iterator, kind 6's count reference and kind
     * 20's token. Kinds 20 and 25 null it again once no later step reads it.
     */
    @JvmField
    var saved: Any? = null

    /**
     * Makes the instance that runs; the caller's instance only carries inputs. Each branch reads
     * the inputs back from the slots the matching constructor wrote and passes the new completion,
     * so the copy starts at label 0. For kinds 0, 10, 13 and 21 the invoke argument, a scope, goes
     * into receiver. For kinds 5 and 25 it goes into held, as the starting accumulator or as the
     * scope the two look-ups run in. Changing a constructor's slot order means changing its branch
     * here too.
     */
    override fun create(value: Any?, completion: KContinuation<*>): KContinuation<Unit> {
        val capturedValue = captured
        // The raw continuation the pending kinds' constructors take.
        val completion = completion as Continuation
        when (kind) {
            0 -> {
                val task = SuspendTask2(target as MusicDatabase?, capturedValue as AlbumViewModel?, completion, 0)
                // Kind 0 starts its description job in this scope, so the job is a child of the
                // invoking scope and is cancelled with it.
                task.receiver = value
                return task
            }
            2 -> return SuspendTask2(
                saved as String?,
                held as MutableState?,
                receiver as MutableState?,
                target as MutableState?,
                capturedValue as MutableState?,
                completion,
                2,
            )
            5 -> {
                val task = SuspendTask2(target as List<*>?, capturedValue as ArrayList<*>?, completion, 5)
                task.held = value
                return task
            }
            // Kinds 6 and 11 have constructors that set the kind themselves, so their branches
            // pass no kind number.
            6 -> return SuspendTask2(
                held as IntRef?,
                receiver as DatabaseDao?,
                target as String?,
                capturedValue as OffsetDateTime?,
                completion,
            )
            7 -> return SuspendTask2(
                saved as InteractionHolder?,
                held as GestureTarget?,
                receiver as PointerHandler?,
                target as NoArgFunction?,
                capturedValue as NoArgFunction?,
                completion,
                7,
            )
            9 -> return SuspendTask2(
                saved as Animatable<*, *>?,
                held as AnimationSpec<*>?,
                receiver as List<*>?,
                target as MutableIntState?,
                capturedValue as MutableFloatState?,
                completion,
                9,
            )
            10 -> {
                val task = SuspendTask2(
                    saved as MutableState?,
                    held as MutableState?,
                    target as MutableState?,
                    capturedValue as MutableState?,
                    completion,
                    10,
                )
                // Kind 10's loop checks this scope's isActive before each round, so cancelling the
                // scope ends the polling at the next check or during the wait.
                task.receiver = value
                return task
            }
            11 -> return SuspendTask2(
                target as MusicDatabase?,
                saved as String?,
                held as List<*>?,
                receiver as String?,
                capturedValue as String?,
                completion,
            )
            12 -> return SuspendTask2(
                receiver as PlayerConnection?,
                target as NoArgFunction?,
                capturedValue as LongStateHolder?,
                completion,
                12,
            )
            // The Boolean only chooses the overload that puts the service in held, the cue list in
            // target and the handler in captured; the value false is not stored.
            13 -> {
                val task = SuspendTask2(
                    held as MusicService?,
                    false,
                    target as List<*>?,
                    capturedValue as CueHandler?,
                    completion,
                    13,
                )
                // Kind 13 checks this scope before every poll and returns Unit once the scope is
                // no longer active.
                task.receiver = value
                return task
            }
            15 -> return SuspendTask2(
                saved as SnackbarHostState?,
                held as Context?,
                receiver as PlayerConnection?,
                target as List<*>?,
                capturedValue as MutableState?,
                completion,
                15,
            )
            20 -> return SuspendTask2(
                receiver as String?,
                target as String?,
                capturedValue as SpotifyLoginManager?,
                completion,
                20,
            )
            21 -> {
                val task = SuspendTask2(
                    saved as StateSource?,
                    held as ScrollTarget?,
                    target as PagerController?,
                    capturedValue as PageHandler?,
                    completion,
                    21,
                )
                // Kind 21 hands this scope to the PageCollectTask its collection uses.
                task.receiver = value
                return task
            }
            22 -> return SuspendTask2(
                saved as MediaItem?,
                held as ArtworkSource?,
                receiver as MutableState?,
                target as MutableState?,
                capturedValue as String?,
                completion,
                22,
            )
            24 -> return SuspendTask2(
                receiver as List<*>?,
                target as WrappedViewModel?,
                capturedValue as List<*>?,
                completion,
                24,
            )
            else -> {
                val task = SuspendTask2(target as String?, capturedValue as WrappedLoader?, completion, 25)
                // Kind 25 starts both of its look-ups as children of this scope, which
                // wrappedLookUp's coroutineScope supplies.
                task.held = value
                return task
            }
        }
    }

    /**
     * Starts one run on a fresh copy. create binds the copy to completion, and its first step is
     * resumed with a success carrying Unit, which each state 0 only checks with throwOnFailure.
     * The answer is the body's result, or COROUTINE_SUSPENDED when its first wait did not finish
     * at once.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val done = Result.success(Unit)
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> return (create(value as CoroutineScope?, completion as KContinuation<*>) as SuspendTask2).invokeSuspend(done)
            2 -> return (create(value as CoroutineScope?, completion as KContinuation<*>) as SuspendTask2).invokeSuspend(done)
            5 -> return (create(value, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            6 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            7 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            9 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            10 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            11 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            // Kind 12's ticker has no normal end, so invoke reports it as suspended whatever the
            // first step returned.
            12 -> {
                (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
                return suspended
            }
            13 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            15 -> return (create(value as CoroutineScope?, completion as KContinuation<*>) as SuspendTask2).invokeSuspend(done)
            20 -> return (create(value as CoroutineScope?, completion as KContinuation<*>) as SuspendTask2).invokeSuspend(done)
            21 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            22 -> return (create(value as CoroutineScope?, completion as KContinuation<*>) as SuspendTask2).invokeSuspend(done)
            24 -> return (create(value as CoroutineScope?, completion as KContinuation<*>) as SuspendTask2).invokeSuspend(done)
            else -> return (create(value as CoroutineScope?, completion as KContinuation<*>) as SuspendTask2).invokeSuspend(done)
        }
    }

    /**
     * Continues the body after a wait with that wait's result, or starts it with Unit. Kinds 0, 2
     * and 15 run inline and unwrap the Result where they need it. Kinds 20 and 22 get the Result
     * as it is. The rest get its value through getOrThrow, so a failed wait throws before their
     * body sees it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var done: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val capturedValue = captured
        when (kind) {
            // Kind 0 loads an album's page in order: the stored album from the database (label 1),
            // then the album page from YouTube (label 2), then the view model states and the
            // stored row from that page. A stored description is shown before the network call.
            // For a titled album without one, a side job may start in parallel, and a page that
            // has its own description cancels that job.
            0 -> {
                val database = target as MusicDatabase
                val viewModel = capturedValue as AlbumViewModel
                val description = viewModel.description
                val scope = receiver as CoroutineScope?
                val state = label
                val album: AlbumDetails?
                val pageResult: Any?
                val jobRef: Ref.ObjectRef<Any?>
                // Resume after the page call. The details and the job reference come back from
                // saved and held, and the resumed Result is unwrapped to the page or its Failure,
                // the same value the call gives when it does not suspend.
                if (state == 2) {
                    jobRef = held as Ref.ObjectRef<Any?>
                    album = saved as AlbumDetails?
                    CoroutineSupport.throwOnFailure(result)
                    pageResult = (result.getOrThrow() as Result<*>).value
                } else {
                    val cached: Any?
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        cached = result.getOrThrow()
                    } else if (state == 0) {
                        CoroutineSupport.throwOnFailure(result)
                        val flow = database.album(viewModel.albumId)
                        receiver = scope
                        label = 1
                        // The first value of the stored album's flow, null when the album is not
                        // stored. If the flow has nothing yet, the block suspends and comes back
                        // at label 1 with it.
                        cached = suspend { flow.first() }.startCoroutineUninterceptedOrReturn(this as KContinuation<AlbumDetails?>)
                        if (cached === suspended) {
                            return suspended
                        }
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val details = cached as AlbumDetails?
                    album = details
                    if (details?.album?.description != null) {
                        description.value = details.album.description
                    }
                    // The reference is made even when no job starts, because the follow-up task
                    // for a page without any description receives it.
                    jobRef = Ref.ObjectRef()
                    // The side job starts only for a stored album with a title and no description
                    // whose first artist has a name. It runs ScopedTask on the IO dispatcher as an
                    // async child of the block's scope, and its Deferred is kept in the reference.
                    if (details?.album?.description == null && details?.album?.title != null) {
                        val artist = details.artists.firstOrNull()
                        val name: String? = if (artist != null) artist.name else null
                        if (name != null) {
                            jobRef.element = scope!!.async(Dispatchers.IO, block = ScopedTask(details, name, null, 4) as suspend CoroutineScope.() -> Any?)
                        }
                    }
                    val albumId = viewModel.albumId
                    // The scope is not read after this point, so receiver is cleared. The details
                    // and the job reference are spilled to saved and held for the resume at label
                    // 2.
                    receiver = null
                    saved = details
                    held = jobRef
                    label = 2
                    pageResult = YouTube.album_0E7RQCE(albumId, this)
                    if (pageResult === suspended) {
                        return suspended
                    }
                }
                // For a page, the states take its playlist id, other versions, releases and
                // description runs. The description state changes only when the page has one, so a
                // stored description is kept against a page without one.
                if (pageResult !is Result.Failure) {
                    val page = pageResult as AlbumPage
                    val playlistId = viewModel.playlistId
                    val descriptionRuns = viewModel.descriptionRuns
                    playlistId.value = page.album.playlistId
                    viewModel.otherVersions.value = page.otherVersions
                    viewModel.releasesForYou.value = page.releasesForYou
                    if (page.description != null) {
                        description.value = page.description
                    }
                    descriptionRuns.value = page.descriptionRuns
                    // The page is written to the database in one transaction through
                    // AlbumPageUpdate, together with the stored details, which are null for an
                    // album never stored.
                    database.transaction(AlbumPageUpdate(album, page, 1))
                    val artists: List<SongItem.Artist>? = page.album.artists
                    // The artist follow-up needs exactly one artist with an id. It is launched in
                    // the view model's scope on IO, so it is not a child of this block and keeps
                    // running after the block ends.
                    if (artists != null && artists.size == 1) {
                        val artist = artists.firstOrNull()
                        if (artist != null) {
                            val id = artist.id
                            if (id != null) {
                                viewModel.viewModelScope.launch(Dispatchers.IO, block = ScopedTask(database, id, null, 5) as suspend CoroutineScope.() -> Unit)
                            }
                        }
                    }
                    // When the page leaves neither a description nor description runs, PendingTask
                    // takes over with the job reference, stored details, database, view model and
                    // page. Otherwise the side job is cancelled only if the page itself has a
                    // description; runs alone leave it running.
                    if (description.value == null && descriptionRuns.value == null) {
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = PendingTask(jobRef, album, database, viewModel, page, null, 0))
                    } else {
                        if (page.description != null) {
                            val job = jobRef.element
                            if (job != null) {
                                (job as Job).cancel(null)
                            }
                        }
                    }
                }
                // For a failure, the stack trace is printed. If the message contains NOT_FOUND
                // with matching case and the album was stored, the stored entity is updated
                // through EntityUpdate. Either way the block returns Unit, so a failed page Result
                // raises no exception to the caller.
                val error = (pageResult as? Result.Failure)?.exception
                if (error != null) {
                    error.printStackTrace()
                    val message = error.message
                    if (message != null && message.contains("NOT_FOUND", false)) {
                        val entity: AlbumEntity? = if (album != null) album.album else null
                        if (entity != null) {
                            database.query(EntityUpdate(8, entity))
                        }
                    }
                }
                return done
            }
            // Kind 2 fetches a video's comments once; the network call is its only wait, at label
            // 1.
            2 -> {
                val loading = target as MutableState
                val state = label
                val response: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    response = result.getOrThrow()
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val tube = YouTube
                    val videoId = saved as String?
                    label = 1
                    response = tube.comments_gIAlu_s(videoId, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val commentsState = held as MutableState
                val continuationState = receiver as MutableState
                // On success, the pair's first value is the comment list and its second the
                // continuation string. Both are stored before loading is cleared.
                if ((response as Result<*>).isSuccess) {
                    val pair = response.getOrThrow() as Pair<*, *>
                    val comments = pair.first as List<*>?
                    val continuation = pair.second as String?
                    commentsState.value = comments
                    continuationState.value = continuation
                    loading.value = false
                }
                // On failure, loading is cleared as well and the error flag is set to true. A
                // Result holds either a value or a failure, so exactly one of the two branches
                // runs.
                val errorState = capturedValue as MutableState
                val error = response.exceptionOrNull()
                if (error != null) {
                    error.printStackTrace()
                    loading.value = false
                    errorState.value = true
                }
                return done
            }
            // Kind 15 offers undo for a removed song: a short snackbar with the song's title and
            // an Undo action, waited on at label 1. The window is read from the state when the
            // message is built and again after the snackbar closes, so the undo uses whatever
            // window the state holds by then.
            15 -> {
                val connection = receiver as PlayerConnection
                val context = held as Context
                val uiState: State<*> = capturedValue as MutableState
                val state = label
                val snackbarResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    snackbarResult = result.getOrThrow()
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val snackbar = saved as SnackbarHostState
                    val item = (uiState.value as Timeline.Window).mediaItem
                    val metadata = item.mediaMetadata
                    val message = context.getString(R.string.removed_song_from_playlist, metadata?.title)
                    val undo = context.getString(R.string.undo)
                    label = 1
                    snackbarResult = SnackbarCalls.showSnackbarDefault(snackbar, message, undo, SnackbarDuration.Short, this, 4)
                    if (snackbarResult === suspended) {
                        return suspended
                    }
                }
                // Undo puts the item back. addMediaItem appends it, so the item sits at the index
                // equal to the list's size when that list matches the player's queue, and
                // moveMediaItem takes it to the window's first period index. With four items left
                // and the window at index 1, the item goes in at 4 and moves to 1. A dismissed or
                // timed-out snackbar changes nothing.
                if (snackbarResult as SnackbarResult == SnackbarResult.ActionPerformed) {
                    val player: Player = connection.player
                    val item = (uiState.value as Timeline.Window).mediaItem
                    player.addMediaItem(item)
                    val samePlayer: Player = connection.player
                    val size = (target as List<*>).size
                    val index = (uiState.value as Timeline.Window).firstPeriodIndex
                    samePlayer.moveMediaItem(size, index)
                }
                return done
            }
            5, 6, 7, 9, 10, 11, 12, 13, 21 -> return runPendingKind(result.getOrThrow())
            20 -> return loadSpotifySession(result)
            22 -> return fetchCanvasArtwork(result)
            24 -> return buildPlaylistMap(result)
            else -> return fetchPair(result)
        }
    }

    /** Kinds 5, 6, 7, 9, 10, 11, 12, 13 and 21 on the resume result as the other kinds get it: its value, or its failure thrown. */
    private fun runPendingKind(result: Any?): Any? {
        var done: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val capturedValue = captured
        when (kind) {
            // Kind 5 walks the target list, starting from the accumulator that create put in held,
            // with the captured list collecting pending items. The iterator, that list and the
            // accumulator are spilled to saved, held and receiver before each wait.
            5 -> {
                val state = label
                val pending: MutableList<Any?>
                val iterator: Iterator<*>
                val accumulated: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = saved as Iterator<*>
                        pending = held as MutableList<Any?>
                        CoroutineSupport.throwOnFailure(result)
                        accumulated = result
                    } else {
                        accumulated = receiver
                        iterator = saved as Iterator<*>
                        pending = held as MutableList<Any?>
                        CoroutineSupport.throwOnFailure(result)
                        if (result as Boolean) {
                            pending.add(PendingItem(1, null, 0))
                            held = pending
                            saved = iterator
                            receiver = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    accumulated = held
                    val source = target as List<*>
                    pending = capturedValue as ArrayList<Any?>
                    iterator = source.iterator()
                }
                if (!iterator.hasNext()) {
                    return accumulated
                }
                if (iterator.next() == null) {
                    held = pending
                    saved = iterator
                    receiver = accumulated
                    label = 1
                    throw NullPointerException()
                }
                Failures.raise()
                return null
            }
            // Labels: 1 resumes after the animation to 1, and 2 resumes after the snap back to 0.
            // Each later step reads the animatable and the states again from the slots, since
            // nothing is spilled.
            9 -> {
                val state = label
                val animationResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        // After the snap only the quarter turn is left; the shape index was
                        // already advanced before the snap.
                        if (state == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            val rotation = capturedValue as MutableFloatState
                            rotation.floatValue = (rotation.floatValue + 90.0f) % 360.0f
                            return done
                        }
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    animationResult = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val animatable = saved as Animatable<Float, AnimationVector1D>
                    val spec = held as AnimationSpec<Float>
                    label = 1
                    animationResult = Animations.animateTo(animatable, 1.0f, spec, this)
                    if (animationResult === suspended) {
                        return suspended
                    }
                }
                // An animation that ends by reaching a bound rather than finishing leaves the
                // index and the rotation as they were.
                if ((animationResult as AnimationResult<*, *>).endReason != AnimationEndReason.Finished) {
                    return done
                }
                val index = target as MutableIntState
                // The index wraps around the shape list: with three shapes, 2 becomes 0. An empty
                // list makes the remainder throw ArithmeticException.
                index.intValue = (index.intValue + 1) % (receiver as List<*>).size
                val animatable = saved as Animatable<Float, AnimationVector1D>
                label = 2
                if (Animations.snapTo(animatable, 0.0f, this) === suspended) {
                    return suspended
                }
                // Rotation stays in [0, 360): 270 plus 90 gives 0, so it cycles through 0, 90, 180
                // and 270.
                val rotation = capturedValue as MutableFloatState
                rotation.floatValue = (rotation.floatValue + 90.0f) % 360.0f
                return done
            }
            // Kind 6 counts the song's plays in the year and month of the given time, from the
            // first value of the dao's flow, and writes the count into the caller's IntRef. The
            // ref goes to saved across the wait so the resume at label 1 can write it.
            6 -> {
                val time = capturedValue as OffsetDateTime
                val state = label
                val countRef: IntRef
                val count: Any?
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    countRef = saved as IntRef
                    CoroutineSupport.throwOnFailure(result)
                    count = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    countRef = held as IntRef
                    val playCountByMonth = (receiver as DatabaseDao)
                        .getPlayCountByMonth(target as String, time.year, time.monthValue)
                    saved = countRef
                    label = 1
                    count = FlowFns.first(playCountByMonth, this)
                    if (count === suspended) {
                        return suspended
                    }
                }
                // Any Number the flow gives is truncated with toInt; a null value fails the cast.
                countRef.element = (count as Number).toInt()
                return done
            }
            // Kind 7 collects the holder's interactions with collectLatest and one PendingTask of
            // kind 3, built from the BooleanRef, the gesture target, the pointer handler and the
            // two callbacks. The BooleanRef is made once per run, so every interaction's handling
            // shares it, and a newer interaction cancels the handling of the one before.
            7 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val flag = Ref.BooleanRef()
                    val interactions = (saved as InteractionHolder).interactions
                    val task = PendingTask(
                        flag,
                        held as GestureTarget,
                        receiver as PointerHandler,
                        target as NoArgFunction,
                        capturedValue as NoArgFunction,
                        null,
                        3,
                    )
                    label = 1
                    // The collection returns only when the interaction flow completes. Until then
                    // the block stays suspended at label 1, and it ends with Unit afterwards.
                    if (FlowFns.collectLatest(interactions, task, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Kind 21 collects the state source with one PageCollectTask made from the block's
            // scope, the scroll target, the pager controller and the page handler. It finishes
            // with Unit when the source completes.
            21 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val source = saved as StateSource
                    val collector = PageCollectTask(
                        scope,
                        held as ScrollTarget,
                        target as PagerController,
                        capturedValue as PageHandler,
                        null,
                        3,
                    )
                    label = 1
                    if (FlowFns.collectWith(source, collector, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Kind 10 polls the sign-in page. Nothing runs unless the state in saved is true at
            // the start, and the loop ends once the state in held turns true or the scope stops
            // being active.
            10 -> {
                val scope = receiver as CoroutineScope
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume after the one-second wait skips the starting check and goes back to
                    // the loop's condition.
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    if (!((saved as MutableState).value as Boolean)) {
                        return done
                    }
                }
                // Polls the page once a second until the session id has been read.
                while (Coroutines.isActive(scope) && !((held as MutableState).value as Boolean)) {
                    // Without a WebView the round only waits. The script's answer comes later
                    // through the callback, so a round does not wait for it.
                    val webView = (target as MutableState).value as WebView?
                    if (webView != null) {
                        val sessionState = capturedValue as MutableState
                        webView.evaluateJavascript(
                            "(function(){try{return (window.ytcfg&&window.ytcfg.get)?(window.ytcfg.get('DELEGATED_SESSION_ID')||''):'';}catch(e){return '';}})();",
                            SessionIdCallback(sessionState),
                        )
                    }
                    // The scope is spilled to receiver before each wait so that the resume can
                    // check it again.
                    receiver = scope
                    label = 1
                    // Only a suspended delay leaves the loop through break; the block then resumes
                    // at label 1 and re-enters the loop.
                    if (Delays.delay(1000L, this) === suspended) {
                        done = suspended
                        break
                    }
                }
                return done
            }
            // Kind 11 reads the stored lyrics row for the song once. When there is a row, it
            // writes the translated lines, language and mode onto it and signals CHANGES; a song
            // with no stored row is left as it is.
            11 -> {
                val database = target as MusicDatabase
                val state = label
                if (state != 0 && state != 1) {
                    Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    CoroutineSupport.throwOnFailure(result)
                }
                // A failure from the read, the update or the signal is logged with the
                // translated-lyrics message, and the block still ends with Unit. A failure in the
                // first resume value is thrown, because its check sits before the try.
                try {
                    val lyricsResult: Any?
                    if (state != 0) {
                        CoroutineSupport.throwOnFailure(result)
                        lyricsResult = result
                    } else {
                        val songId = saved as String?
                        val flow = database.dao.lyrics(songId)
                        label = 1
                        lyricsResult = FlowFns.first(flow, this)
                        if (lyricsResult === suspended) {
                            return suspended
                        }
                    }
                    val entity = lyricsResult as LyricsEntity?
                    if (entity != null) {
                        val lines = held as List<*>?
                        val language = receiver as String?
                        val translation = capturedValue as String?
                        database.query(LyricsUpdate(entity, lines, language, translation, 1))
                        LyricsEvents.CHANGES.tryEmit(done)
                    }
                    return done
                } catch (e: Exception) {
                    Logger.DEFAULT.error(e, "Failed to save translated lyrics to database")
                    return done
                }
            }
            // Kind 12 keeps the holder's position moving every frame. It takes the player's
            // position and the wall clock as the start, then awaits frames without end. Each
            // FrameTask gets the same two LongRefs, so a reset made in one frame carries to the
            // next.
            12 -> {
                val connection = receiver as PlayerConnection
                val state = label
                val startPosition: LongRef
                val startTime: LongRef
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Both refs are spilled before each frame wait and read back here on resume.
                    startTime = held as LongRef
                    startPosition = saved as LongRef
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    startPosition = LongRef(0)
                    startPosition.element = (connection.player() as PlayerBase).currentPosition()
                    startTime = LongRef(0)
                    startTime.element = System.currentTimeMillis()
                }
                var frame: FrameTask
                // A new FrameTask is built for every frame. A wait that finishes without
                // suspending starts the next one at once. The loop leaves only when a wait
                // suspends, and the resume at label 1 builds the next frame.
                do {
                    val onTick = target as NoArgFunction
                    val holder = capturedValue as LongStateHolder
                    frame = FrameTask(connection, onTick, startPosition, startTime, holder, 13)
                    saved = startPosition
                    held = startTime
                    label = 1
                } while (FrameClocks.awaitFrame(frame, this) !== suspended)
                return suspended
            }
            // Kind 13 checks the player every 250 ms while the scope is active. While it plays,
            // the first cue that holds the position and has not fired yet is marked, and its
            // handler runs on the main thread, so each cue fires at most once per run of the
            // block.
            13 -> {
                val service = held as MusicService
                val scope = receiver as CoroutineScope
                val state = label
                val handled: MutableSet<Any?>
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 2 is a resume after the 250 ms wait and goes straight to the next
                        // check.
                        handled = saved as MutableSet<Any?>
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        // Label 1 is a resume after a handler ran; the 250 ms wait, under label 2,
                        // still comes before the next check.
                        handled = saved as MutableSet<Any?>
                        CoroutineSupport.throwOnFailure(result)
                        receiver = scope
                        saved = handled
                        label = 2
                        if (Delays.delay(250L, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    handled = LinkedHashSet<Any?>()
                }
                do {
                    if (!Coroutines.isActive(scope)) {
                        return done
                    }
                    // A player that is not playing skips the search, but the block still waits 250
                    // ms before looking again.
                    if ((service.player() as PlayerImpl).isPlaying()) {
                        val position = (service.player() as PlayerBase).currentPosition()
                        val cues = (target as List<*>).iterator()
                        var match: Any? = null
                        // The search passes over a cue while the position is before its start,
                        // within 300 ms of its end or past it, or while its id is already handled.
                        // A cue from 10000 to 15000 matches only for positions 10000 through
                        // 14699. Cues are searched in list order and the first match wins.
                        do {
                            if (!cues.hasNext()) {
                                match = null
                                break
                            }
                            match = cues.next()
                            val cue = match as TimedCue
                        } while (position < cue.startMs || position >= cue.endMs - 300L || handled.contains(cue.id))
                        val found = match as TimedCue?
                        if (found != null) {
                            // The id is marked before the handler runs, so the cue cannot match
                            // again on a later check.
                            handled.add(found.id)
                            val dispatcher = MainDispatcherLoader.DISPATCHER
                            val task = CoroutineTask(service, found, capturedValue as CueHandler?, null, 9)
                            receiver = scope
                            saved = handled
                            label = 1
                            // The handler runs on Dispatchers.Main and the loop waits for it. The
                            // scope and the set are spilled first for the resume at label 1.
                            if (CoroutineBuilders.withContext(dispatcher, task, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    receiver = scope
                    saved = handled
                    label = 2
                } while (Delays.delay(250L, this) !== suspended)
                return suspended
            }
            else -> return null
        }
    }

    /** Kind 25 on the resume result as the other kinds get it: its value, or its failure thrown. */
    @JvmName("fetchPairResult")
    private fun fetchPair(result: Result<Any?>): Any? = fetchPair(result.getOrThrow() as Any?)

    /** Kind 25 body (WrappedManager.wrappedLookUp): the music API's answer and the library's for one query, as a pair. */
    private fun fetchPair(result: Any?): Any? {
        // Kind 25 starts both look-ups before awaiting either, so the search and the library read
        // run at the same time as children of the scope in held. It awaits the search at label 1,
        // keeps that answer in receiver, then awaits the library at label 2.
        val capturedValue = captured
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val query = target as String?
                val scope = held as CoroutineScope?
                val state = label
                val first: Any?
                val second: Any?
                if (state == 2) {
                    first = receiver
                    CoroutineSupport.throwOnFailure(result)
                    second = result
                } else {
                    val pending: Deferred
                    if (state == 1) {
                        pending = saved as DeferredCoroutine
                        CoroutineSupport.throwOnFailure(result)
                        first = result
                    } else if (state == 0) {
                        CoroutineSupport.throwOnFailure(result)
                        // A failed search gives null rather than a failure, since FetchTask takes
                        // getOrNull; a failure in the library read is thrown from its await.
                        val primary = CoroutineBuilders.async(scope, null, FetchTask(query, null), 3)
                        pending = CoroutineBuilders.async(scope, null, LoadTask(capturedValue as WrappedLoader?, query, null, 26), 3)
                        // Once both children exist the scope is not needed, so held is cleared,
                        // and the library's Deferred goes to saved for the resume.
                        held = null
                        saved = pending
                        label = 1
                        first = primary.awaitResult(this)
                        if (first === suspended) {
                            return suspended
                        }
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    held = null
                    saved = null
                    receiver = first
                    label = 2
                    second = pending.await(this)
                    if (second === suspended) {
                        return suspended
                    }
                }
                // The pair is always the search answer first and the library answer second,
                // whichever finished first.
                return PairValue(first, second)
    }

    /** Kind 24 on the resume result as the other kinds get it: its value, or its failure thrown. */
    @JvmName("buildPlaylistMapResult")
    private fun buildPlaylistMap(result: Result<Any?>): Any? = buildPlaylistMap(result.getOrThrow() as Any?)

    /**
     * Kind 24 body: the song under each page of the listening summary (WrappedManager), from its top songs
     * (receiver), its top artists (captured) and the state's top album.
     */
    private fun buildPlaylistMap(result: Any?): Any? {
        // Kind 24 builds the listening summary's map from page to song id and puts it in the view
        // model's state. Its only waits are the top album's songs (label 1) and the top artist's
        // songs for the summary year (label 2). The map and the top song go to saved and held
        // across each wait.
        val viewModel = target as WrappedViewModel
        val stateFlow = viewModel.state
        val songs = receiver as List<*>
        val state = label
        var albumSongId: String? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val playlists: MutableMap<Any?, Any?>
        val topSong: SongSummary
        var artistSongs: Any? = null
        var artistSongId: String? = null
        var hasArtist = true
        if (state == 2) {
            topSong = held as SongSummary
            playlists = saved as MutableMap<Any?, Any?>
            CoroutineSupport.throwOnFailure(result)
            artistSongs = result
        } else {
            var albumSongs: Any? = null
            var hasAlbum = true
            if (state == 1) {
                topSong = held as SongSummary
                playlists = saved as MutableMap<Any?, Any?>
                CoroutineSupport.throwOnFailure(result)
                albumSongs = result
            } else if (state == 0) {
                CoroutineSupport.throwOnFailure(result)
                playlists = LinkedHashMap<Any?, Any?>()
                // The top songs must number at least five, because the deep cuts start at index 5
                // and the runner-ups take indices 2 to 4. With seven songs the deep cut is one of
                // the last two; with exactly five the deep-cut range is empty and the last song is
                // used.
                val deepCuts = songs.subList(5, songs.size)
                val deepCut = CollectionUtils.randomOrNull(deepCuts) as SongSummary?
                var deepCutId: String? = if (deepCut != null) deepCut.id else null
                if (deepCutId == null) {
                    deepCutId = (CollectionUtils.last(songs) as SongSummary).id
                }
                playlists[DeepCutPage.INSTANCE] = deepCutId
                playlists[DeepCutDetailPage.INSTANCE] = deepCutId
                playlists[DeepCutSummaryPage.INSTANCE] = deepCutId
                // The first song is the top song, and it is also the fallback for the album and
                // artist pages.
                topSong = CollectionUtils.first(songs) as SongSummary
                val topSongId = topSong.id
                playlists[TopSongPage.INSTANCE] = topSongId
                playlists[TopSongDetailPage.INSTANCE] = topSongId
                playlists[TopSongSummaryPage.INSTANCE] = topSongId
                val topAlbum = (stateFlow.value as WrappedState).topAlbum
                // Without a top album no read is made, and the album pages get the top song.
                if (topAlbum == null) {
                    albumSongId = topSong.id
                    hasAlbum = false
                } else {
                    val flow = viewModel.dao.albumSongs(topAlbum.album.id)
                    saved = playlists
                    held = topSong
                    label = 1
                    albumSongs = FlowFns.first(flow, this)
                    if (albumSongs === suspended) {
                        return suspended
                    }
                }
            } else {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            if (hasAlbum) {
                // A random song from the top album's stored songs; an empty list falls back to the
                // top song.
                val record = CollectionUtils.randomOrNull(albumSongs as List<*>) as SongRecord?
                if (record != null) {
                    albumSongId = record.song.id
                }
                if (albumSongId == null) {
                    albumSongId = topSong.id
                }
            }
            playlists[TopAlbumPage.INSTANCE] = albumSongId
            playlists[TopAlbumDetailPage.INSTANCE] = albumSongId
            playlists[TopAlbumSummaryPage.INSTANCE] = albumSongId
            // Only the first of the captured top artists counts; with none, the artist pages get
            // the top song.
            val artist = CollectionUtils.firstOrNull(captured as List<*>) as ArtistRecord?
            val startOfYear = Calendar.getInstance()
            val year = WrappedYear.YEAR
            // Calendar months count from 0, so the read spans 1 January 00:00:00 to 31 December
            // 23:59:59 of the summary year.
            startOfYear.set(year, 0, 1, 0, 0, 0)
            val startMillis = startOfYear.timeInMillis
            val endOfYear = Calendar.getInstance()
            endOfYear.set(year, 11, 31, 23, 59, 59)
            val endMillis = endOfYear.timeInMillis
            if (artist == null) {
                artistSongId = topSong.id
                hasArtist = false
            } else {
                val dao = viewModel.dao
                val id = artist.artist.id
                val flow = dao.artistSongs(id, SongSortType.PLAY_TIME, true, startMillis, endMillis)
                saved = playlists
                held = topSong
                label = 2
                artistSongs = FlowFns.first(flow, this)
                if (artistSongs === suspended) {
                    return suspended
                }
            }
        }
        // The artist page takes the artist's first song unless it is the top song, and then the
        // second. With [top, x] it gets x, with [y, top] it gets y, with only [top] it gets top
        // itself, and an empty list gives the top song.
        if (hasArtist) {
            val records = artistSongs as List<*>
            if (!records.isEmpty()) {
                val firstSong: SongEntity = (CollectionUtils.first(records) as SongRecord).song
                if (Equality.areEqual(firstSong.id, topSong.id)) {
                    val second = CollectionUtils.getOrNull(1, records) as SongRecord?
                    artistSongId = second?.song?.id
                    if (artistSongId == null) {
                        val others = ArrayList<Any?>()
                        val iterator = records.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (!Equality.areEqual((item as SongRecord).song.id, topSong.id)) {
                                others.add(item)
                            }
                        }
                        val other = CollectionUtils.randomOrNull(others) as SongRecord?
                        artistSongId = if (other != null) other.song.id else firstSong.id
                    }
                } else {
                    artistSongId = firstSong.id
                }
            } else {
                artistSongId = topSong.id
            }
            if (artistSongId == null) {
                artistSongId = topSong.id
            }
        }
        playlists[TopArtistPage.INSTANCE] = artistSongId
        playlists[TopArtistDetailPage.INSTANCE] = artistSongId
        playlists[TopArtistSummaryPage.INSTANCE] = artistSongId
        // The runner-up is a random song from indices 2 to 4, with index 2 when none is drawn.
        val runnerUps = songs.subList(2, 5)
        val runnerUp = CollectionUtils.randomOrNull(runnerUps) as SongSummary?
        var runnerUpId: String? = if (runnerUp != null) runnerUp.id else null
        if (runnerUpId == null) {
            runnerUpId = (songs[2] as SongSummary).id
        }
        playlists[RunnerUpPage.INSTANCE] = runnerUpId
        // The closing page always gets this fixed id.
        playlists[ClosingPage.INSTANCE] = "2-p9DM2Xvsc"
        val log = Logger.DEFAULT
        log.tag("WrappedManager")
        log.debug("Generated Playlist Map: " + playlists)
        // compareAndSet retries until the copy holding the map replaces the value it was built
        // from, so an update another writer made in the meantime is kept.
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(
                current,
                WrappedState.copyDefault(current as WrappedState, null, 0L, null, null, null, null, 0, 0, 0, playlists, null, 3071),
            ))
        return UnitObject.INSTANCE
    }

    /**
     * Kind 22 shows the canvas artwork for the item. A cached entry for the item and kind is used
     * at once, and a call made while loading is true returns. Otherwise one lookup runs on IO, and
     * its answer is kept only when ArtworkMatcher accepts it for the item's title, artists and
     * album.
     */
    private fun fetchCanvasArtwork(result: Result<Any?>): Any? {
        val artworkState = receiver as MutableState
        val loadingState = target as MutableState
        val canvasKind = held as ArtworkSource
        val item = saved as MediaItem
        val state = label
        val done = Unit
        val fetched: Any?
        if (state != 0) {
            if (state != 1) {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.throwOnFailure(result)
            fetched = result.getOrThrow()
        } else {
            CoroutineSupport.throwOnFailure(result)
            // The key pairs the media id with the kind's name, so an item keeps one entry per
            // kind: media id abc with a kind named X gives abc:X.
            val key = item.mediaId + ":" + canvasKind.name
            val cachedArtwork = CanvasCache.get(key)
            if (cachedArtwork != null) {
                artworkState.value = cachedArtwork
                return done
            }
            // While loading is true, the call returns without fetching or setting the artwork.
            if (loadingState.value as Boolean) {
                return done
            }
            loadingState.value = true
            val lookupKey = captured as String
            val fetch: suspend CoroutineScope.() -> Any? = { lookupArtwork(item, canvasKind, lookupKey) }
            label = 1
            fetched = CoroutineSupport.withContext(Dispatchers.IO, fetch, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (fetched === suspended) {
                return suspended
            }
        }
        // A metadata field that is missing is compared as empty text.
        var artwork = fetched as CanvasArtwork?
        val metadata = item.mediaMetadata
        val artistText = metadata.artist
        val empty = ""
        val artists = artistText?.toString() ?: ""
        val titleText = metadata.title
        val title = titleText?.toString() ?: ""
        val albumText = metadata.albumTitle
        val album = albumText?.toString() ?: ""
        if (artwork != null) {
            val returnedAlbum = artwork.album
            val returnedTitle = artwork.title
            val returnedArtist = artwork.artist
            // Only artwork that the matcher accepts for the requested title, artists and album
            // is kept. The printed lines report the per-field comparison on trimmed text.
            val matches = ArtworkMatcher.matches(artwork, title, artists, album)
            val summary = "CanvasValidation: artistMatches=" +
                returnedArtist.trim().equals(artists.trim(), true) +
                ", songMatches=" +
                returnedTitle.trim().equals(title.trim(), true) +
                ", albumMatches=" +
                (returnedAlbum ?: empty).trim().equals(album.trim(), true)
            println(summary)
            println("  Requested: Title='" + title + "', Album='" + album + "', Artists='" + artists + "'")
            println("  Returned: Title='" + returnedTitle + "', Album='" + returnedAlbum + "', Artists='" + returnedArtist + "'")
            // A rejected answer is cleared, so the state becomes null and nothing is cached; only
            // accepted artwork reaches the cache.
            if (matches) {
                println("CanvasValidation: Match SUCCESS for '" + returnedTitle + "'")
            } else {
                println("CanvasValidation: Match FAILED for '" + returnedTitle + "' by '" + returnedArtist + "'")
                artwork = null
            }
        } else {
            artwork = null
        }
        artworkState.value = artwork
        if (artwork != null) {
            CanvasCache.put(item.mediaId + ":" + canvasKind.name, artwork)
        }
        // Loading is cleared only on this path; the cached return and the loading return leave it
        // as it was.
        loadingState.value = false
        return done
    }

    /**
     * Kind 20 signs in with the two strings from receiver and target. It fetches the internal
     * token (label 1), then the current user with that token (label 2), then runs a task on the
     * login manager's scope context with the new session (label 3), and last updates the manager's
     * state. The session is the result.
     */
    private fun loadSpotifySession(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val session: SpotifySession
        if (state == 3) {
            session = held as SpotifySession
            CoroutineSupport.throwOnFailure(result)
        } else {
            val token: SpotifyInternalToken
            val userResult: Any?
            if (state == 2) {
                token = saved as SpotifyInternalToken
                CoroutineSupport.throwOnFailure(result)
                userResult = result.getOrThrow()
            } else {
                val tokenResult: Any?
                if (state == 1) {
                    CoroutineSupport.throwOnFailure(result)
                    tokenResult = result.getOrThrow()
                } else if (state == 0) {
                    CoroutineSupport.throwOnFailure(result)
                    val auth = SpotifyAuth
                    val first = receiver as String?
                    val second = target as String?
                    label = 1
                    tokenResult = auth.fetchInternalToken(first, second, this)
                    if (tokenResult === suspended) {
                        return suspended
                    }
                } else {
                    Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A failed token fetch is thrown here and ends the block, so the user call, the
                // task and the state update never run.
                CoroutineSupport.throwOnFailure(tokenResult as Result<Any?>)
                token = (tokenResult as Result<*>).getOrThrow() as SpotifyInternalToken
                val api = SpotifyApi
                // The token is set on SpotifyApi before currentUser is called, and it stays set
                // even if that call fails.
                SpotifyApi.accessToken = token.accessToken
                saved = token
                label = 2
                userResult = api.currentUser(this)
                if (userResult === suspended) {
                    return suspended
                }
            }
            // A failed user call is tolerated: the user is null, so the session has no display
            // name and no avatar.
            val user = (userResult as Result<*>).getOrNull() as SpotifyUser?
            val first = receiver as String?
            val second = target as String?
            val accessToken = token.accessToken
            val expiresAt = token.expiresAt
            val displayName = if (user != null) user.displayName else null
            val images: List<*>? = if (user != null) user.images else null
            // The avatar is the first image's URL; a user without images gets none.
            val image = if (images != null) images.firstOrNull() as SpotifyImage? else null
            val avatar = if (image != null) image.url else null
            session = SpotifySession(expiresAt, first, second, accessToken, displayName, avatar)
            val manager = captured as SpotifyLoginManager
            saved = null
            held = session
            label = 3
            val out = CoroutineSupport.withContext(
                manager.scope.coroutineContext,
                CoroutineTask(manager, session, null, 21),
                this,
            )
            if (out === suspended) {
                return suspended
            }
        }
        // The state is updated only after the task on the manager's context has returned.
        // compareAndSet retries until it applies to the value read, and a missing display name is
        // stored as empty text.
        val stateFlow = (captured as SpotifyLoginManager).state
        do {
            val current = stateFlow.value
            var name = session.displayName
            if (name == null) {
                name = ""
            }
        } while (!stateFlow.compareAndSet(
                current,
                SpotifyState.copyDefault(current as SpotifyState, true, name, session.avatarUrl, null, 0, false, null, 88),
            ))
        return session
    }

    /**
     * Kind 11's inputs: the database and song id to find the row, then the lines, language and
     * translation mode to write onto it.
     */
    constructor(
        database: MusicDatabase?,
        songId: String?,
        lines: List<*>?,
        language: String?,
        translation: String?,
        completion: Continuation,
    ) : super(2, completion) {
        kind = 11
        target = database
        saved = songId
        held = lines
        receiver = language
        captured = translation
    }

    /**
     * Kind 6's inputs: the reference to write, the dao, the song id, and the time whose year and
     * month are counted.
     */
    constructor(
        countRef: IntRef?,
        dao: DatabaseDao?,
        songId: String?,
        time: OffsetDateTime?,
        completion: Continuation,
    ) : super(2, completion) {
        kind = 6
        held = countRef
        receiver = dao
        target = songId
        captured = time
    }

    /**
     * Four inputs in saved, held, target and captured, used by kinds 10 and 21; receiver is left
     * for the scope that create stores.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        saved = first
        held = second
        target = third
        captured = fourth
    }

    /**
     * Kind 13's overload: the Boolean only tells it apart from the four-input one and is not kept,
     * and saved and receiver start empty.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        completion: Continuation,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        held = first
        target = second
        captured = third
    }

    /**
     * Two inputs in target and captured, for kinds 0, 5 and 25; create then adds the invoke
     * argument to receiver or held.
     */
    constructor(first: Any?, second: Any?, completion: KContinuation<*>?, kind: Int) : super(2, completion as KContinuation<Any?>?) {
        this.kind = kind
        target = first
        captured = second
    }

    /**
     * Three inputs in receiver, target and captured, for kinds 12, 20 and 24.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: KContinuation<*>?, kind: Int) : super(2, completion as KContinuation<Any?>?) {
        this.kind = kind
        receiver = first
        target = second
        captured = third
    }

    /**
     * Five inputs in saved, held, receiver, target and captured, read back in that order by create
     * for kinds 2, 7, 9, 15 and 22.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: KContinuation<*>?,
        kind: Int,
    ) : super(2, completion as KContinuation<Any?>?) {
        this.kind = kind
        saved = first
        held = second
        receiver = third
        target = fourth
        captured = fifth
    }

    // Kind 24's helpers under the names its lines use.
    private object CollectionUtils {
        /**
         * randomOrNull gives null for an empty list, and each caller turns that into its fallback
         * song; first and last throw NoSuchElementException on an empty list.
         */
        fun randomOrNull(list: List<*>): Any? = list.randomOrNull()
        fun first(list: List<*>): Any? = list.first()
        fun last(list: List<*>): Any? = list.last()
        fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
        fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
    }

    private object Equality {
        fun areEqual(first: Any?, second: Any?) = first == second
    }

    /** A flow's first value with the block's own continuation: the value, or COROUTINE_SUSPENDED. */
    private object FlowFns {
        /**
         * When the flow has no value yet, the block suspends and the value arrives as its next
         * resume; a flow that completes empty throws NoSuchElementException from first.
         */
        @Suppress("UNCHECKED_CAST")
        fun first(flow: kotlinx.coroutines.flow.Flow<*>, continuation: KContinuation<*>): Any? =
            suspend { flow.first() }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Any?>)

        /** Kind 7's collection: each value to the action, the one before cancelled when a newer one comes. */
        @Suppress("UNCHECKED_CAST")
        fun collectLatest(flow: kotlinx.coroutines.flow.Flow<*>, action: suspend (Any?) -> Unit, continuation: KContinuation<*>): Any? =
            suspend { (flow as kotlinx.coroutines.flow.Flow<Any?>).collectLatest(action) }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Unit>)

        /** Kind 21's collection: each value to the collector. */
        @Suppress("UNCHECKED_CAST")
        fun collectWith(flow: kotlinx.coroutines.flow.Flow<*>, collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: KContinuation<*>): Any? =
            suspend { (flow as kotlinx.coroutines.flow.Flow<Any?>).collect(collector) }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Unit>)
    }

    /** Timber: tag sets the next line's tag, debug logs it. */
    private object Logger {
        val DEFAULT = this
        fun tag(tag: String) { timber.log.Timber.tag(tag) }
        fun debug(message: String) = timber.log.Timber.d(message)
        fun error(e: Throwable, message: String) = timber.log.Timber.e(e, message)
    }

    /** Kind 9's animation to a target and its snap back (Compose's Animatable) with the block's own continuation. */
    private object Animations {
        /**
         * Returns the AnimationResult or COROUTINE_SUSPENDED; if another animateTo or snapTo
         * interrupts it, CancellationException is thrown into the block.
         */
        fun animateTo(animatable: Animatable<Float, AnimationVector1D>, target: Float, spec: AnimationSpec<Float>, continuation: KContinuation<*>): Any? =
            suspend { animatable.animateTo(target, spec) }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Any?>)

        fun snapTo(animatable: Animatable<Float, AnimationVector1D>, target: Float, continuation: KContinuation<*>): Any? =
            suspend { animatable.snapTo(target) }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Unit>)
    }

    /** Kinds 10's and 13's waits (kotlinx delay) with the block's own continuation. */
    private object Delays {
        /**
         * Cancelling the block's job ends the wait with CancellationException.
         */
        fun delay(millis: Long, continuation: KContinuation<*>): Any? =
            suspend { kotlinx.coroutines.delay(millis) }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Unit>)
    }

    /** Kind 10's check: whether the polling scope is still active. */
    private object Coroutines {
        fun isActive(scope: CoroutineScope) = scope.isActive
    }

    /** Kind 12's wait for the next frame (Compose's withFrameNanos) with the block's own continuation. */
    private object FrameClocks {
        /**
         * Runs the frame task on the next frame of the MonotonicFrameClock in the block's context;
         * withFrameNanos throws when the context has none.
         */
        fun awaitFrame(frame: FrameTask, continuation: KContinuation<*>): Any? =
            suspend { androidx.compose.runtime.withFrameNanos(frame) }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Unit>)
    }

    /** Kind 13's main thread. */
    private object MainDispatcherLoader {
        val DISPATCHER: kotlin.coroutines.CoroutineContext = Dispatchers.Main
    }

    private object UnitObject {
        val INSTANCE = Unit
    }
}

/**
 * YouTube.album as kind 0 calls it (under its compiled name), with its own continuation: the page or the failure
 * (the Result's value), or COROUTINE_SUSPENDED; after a suspension the block is resumed with the Result itself.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
private fun YouTube.album_0E7RQCE(browseId: String, completion: KContinuation<*>): Any? {
    val out = suspend { album(browseId) }.startCoroutineUninterceptedOrReturn(completion as KContinuation<Result<AlbumPage>>)
    return if (out === COROUTINE_SUSPENDED) out else (out as Result<*>).value
}

/** The summary's look-up of one query (SuspendTask2 kind 25): the music API's answer and the library's artists of that name, as a pair. */
@Suppress("UNCHECKED_CAST")
suspend fun WrappedManager.wrappedLookUp(query: String): Pair<Any?, Any?> = kotlinx.coroutines.coroutineScope {
    (SuspendTask2(query, this@wrappedLookUp, null, 25) as suspend CoroutineScope.() -> Any?).invoke(this) as Pair<Any?, Any?>
}

/** Kind 25's loader: the summary's manager. */
private typealias WrappedLoader = WrappedManager

/** Kind 25's fetch: the music API's search summary for the query (null when it fails). */
private class FetchTask(val query: String?, continuation: Any?) : suspend (CoroutineScope) -> Any? {
    /**
     * Any search failure becomes null; a null query throws NullPointerException before the call.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = YouTube.searchSummary(query!!).getOrNull()
}

/** Kind 25's load (kind 26): the library's artists that the query names. */
private class LoadTask(val loader: WrappedLoader?, val query: String?, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Only the first list the library flow gives is taken; a null loader or query throws
     * NullPointerException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = loader!!.dao.searchArtists(query!!).first()
}

/** Kind 25's deferred results, started on the block's scope and awaited with the block's own continuation. */
private typealias Deferred = kotlinx.coroutines.Deferred<Any?>
private typealias DeferredCoroutine = kotlinx.coroutines.Deferred<Any?>
private typealias PairValue = Pair<Any?, Any?>

/** The compiled coroutine builders that SuspendTask and SuspendTask2's bodies call. */
@Suppress("UNCHECKED_CAST")
internal object CoroutineBuilders {
    // A null context means the scope's own context, and a null scope throws NullPointerException.
    @Suppress("UNUSED_PARAMETER")
    fun async(scope: CoroutineScope?, context: kotlin.coroutines.CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): kotlinx.coroutines.Deferred<Any?> =
        scope!!.async(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block)

    // Runs the block under the given context; when it suspends, its result or failure goes to the
    // completion as the block's next resume.
    fun withContext(context: kotlin.coroutines.CoroutineContext, block: suspend (CoroutineScope) -> Any?, completion: KContinuation<*>): Any? =
        suspend { kotlinx.coroutines.withContext(context) { block(this) } }.startCoroutineUninterceptedOrReturn(completion as KContinuation<Any?>)
}

/**
 * Kind 25's wait for its first answer, the same await it uses for the second.
 */
private fun Deferred.awaitResult(continuation: KContinuation<*>): Any? = await(continuation)

/**
 * Gives the value at once for a completed deferred and COROUTINE_SUSPENDED otherwise; a failed
 * deferred throws its exception.
 */
@Suppress("UNCHECKED_CAST")
private fun Deferred.await(continuation: KContinuation<*>): Any? =
    suspend { await() }.startCoroutineUninterceptedOrReturn(continuation as KContinuation<Any?>)

/** The raw continuation and compose state the pending kinds' lines name. */
private typealias Continuation = KContinuation<Any?>
private typealias MutableState = androidx.compose.runtime.MutableState<Any?>

/** Kind 6's count, written into the caller's Ref.IntRef. */
private typealias IntRef = Ref.IntRef

/** Kind 10's callback: the page's DELEGATED_SESSION_ID (the script's JSON string, unquoted) into the state it is handed. */
class SessionIdCallback(private val state: MutableState) : android.webkit.ValueCallback<String> {
    /**
     * Quote characters are stripped from both ends; a null value stores null.
     */
    override fun onReceiveValue(value: String?) {
        state.value = value?.trim('"')
    }
}

/** Kind 11's write: the translated lines (one a line), their language and the translation mode on the stored lyrics row. */
class LyricsUpdate(
    private val entity: LyricsEntity,
    private val lines: List<*>?,
    private val language: String?,
    private val translation: String?,
    private val kind: Int,
) : (MusicDatabase) -> Unit {
    /**
     * The lines are joined with newlines, so [a, b] is stored as a and b on two lines. Null lines
     * give empty text, and a null language or mode is stored as empty text.
     */
    override fun invoke(database: MusicDatabase) {
        database.dao.update(
            entity.copy(
                translatedLyrics = lines.orEmpty().joinToString("\n"),
                translationLanguage = language.orEmpty(),
                translationMode = translation.orEmpty(),
            ),
        )
    }
}

/** Kind 12's start position and time, which its frames set again while the player stands. */
class LongRef(@JvmField var element: Long)

/** Kind 12's ticking position (Compose's long state). */
typealias LongStateHolder = androidx.compose.runtime.MutableLongState

/**
 * Kind 12's frame: while the player plays, the position moves on from the start position by the time since the start;
 * otherwise the start is set again to where the player stands. The tick is told after each frame.
 */
class FrameTask(
    private val connection: PlayerConnection,
    private val onTick: NoArgFunction,
    private val startPosition: LongRef,
    private val startTime: LongRef,
    private val holder: LongStateHolder,
    private val kind: Int,
) : (Long) -> Unit {
    /**
     * While the player plays, the position runs on with the wall clock: a start of 10000 at clock
     * 500000 and a frame at 500250 give 10250. Otherwise the start moves to the player's position
     * and the current time, so playing again continues from there.
     */
    override fun invoke(frameTimeNanos: Long) {
        val player = connection.player
        val now = System.currentTimeMillis()
        if (player.isPlaying) {
            holder.longValue = startPosition.element + (now - startTime.element)
        } else {
            startPosition.element = player.currentPosition
            startTime.element = now
            holder.longValue = startPosition.element
        }
        // onTick runs after every frame, whether the player is playing or not.
        onTick.invoke()
    }
}

/** Kind 13's timed cue: its id and the span [startMs, endMs) of playback it covers. */
data class TimedCue(val id: String, val startMs: Long, val endMs: Long)

/** Kind 13's handler of a cue that playback passes through. */
typealias CueHandler = (MusicService, TimedCue) -> Unit

/** Kind 13's task (kind 9) on the main thread: the handler run for the cue. */
class CueTask(
    private val service: MusicService,
    private val cue: TimedCue,
    private val handler: CueHandler?,
    continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * With no handler the task does nothing and gives null; an exception from the handler is
     * thrown out of withContext into the waiting block.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = handler?.invoke(service, cue)
}
