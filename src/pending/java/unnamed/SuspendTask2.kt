/*
 * A suspend block holding many coroutine bodies, each selected by the kind fixed at construction.
 * The bodies cover text input sessions and cursor scrolling, lifecycle-bound flow forwarding,
 * back-gesture progress, a LoadRunner's execution, running a recomposer, seekable transitions,
 * change observation, drag scrolling, and album, canvas artwork, listening summary and look-up
 * loads. invoke has create copy the five slots into a fresh instance bound to the caller's
 * continuation, then runs its first step. invokeSuspend switches on kind, and each body uses label
 * to resume after a suspension, spilling its live locals into the slots. Kinds 1 and 19 never
 * finish normally.
 */
package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.media3.exoplayer.ExoPlayer

import com.music.innertube.YouTube
import com.music.innertube.models.Artist
import com.music.innertube.pages.AlbumPage
import com.music.spotify.SpotifyAuth
import com.music.spotify.models.SpotifyImage
import com.music.spotify.models.SpotifyInternalToken
import com.music.spotify.models.SpotifyUser
import com.music.vivi.canvas.CanvasArtwork
import com.music.vivi.db.DatabaseDao
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import com.music.vivi.viewmodels.SpotifySession
import com.vivi.music.desktop.R

import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

/**
 * Shared suspend block; [kind] selects which of the coroutine bodies this instance runs.
 */
class SuspendTask2 : SuspendLambda, TwoArgFunction {
    /**
     * Where the running body resumes: 0 on the first step, then the value a body stores before
     * each suspending call; kind 18 goes up to 5. A body resumed with a label it never sets takes
     * its illegal-state branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Picks the body in create, invoke and invokeSuspend. The kind 18, 19 and 23 constructors set
     * it themselves; the rest take it as their last argument. A kind with no branch of its own
     * runs kind 25's two look-ups.
     */
    @JvmField
    val kind: Int

    /**
     * The one input no body rewrites, handed unchanged to each copy by create: kind 19's producer,
     * kind 18's transition, kind 23's event reference and kind 17's parent frame clock.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var held: Any? = null

    /**
     * Takes the invoke argument for kinds 0, 1, 8, 14, 17 and 23: a scope, a producer scope, the
     * back progress flow or a scroll scope. Bodies then reuse it to keep a value across a wait,
     * like kind 17's job, kind 14's top entry or kind 19's last emitted value.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * An input slot. Kind 19 gets its collector here from create and writes it back before every
     * wait; the other bodies only read it.
     */
    @JvmField
    var target: Any? = null

    /**
     * An input for the four- and five-input constructors, and the spill slot for locals needed
     * after a wait, such as kind 17's observer handle, kind 18's mutex or kind 24's map.
     */
    @JvmField
    var saved: Any? = null

    /**
     * Kind 17 runs the recomposer for as long as its body runs. It claims the recomposer for the
     * invoking scope's job, registers a global apply observer and the recomposer's info,
     * invalidates every recompose scope of the known compositions, then runs the recompose body in
     * a child scope. However that body ends, the observer is disposed, the claim dropped and the
     * info removed before a failure is thrown again.
     */
    private fun runRecomposer(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val job: Job
        val handle: ObserverHandle
        var failure: Throwable? = null
        if (state == 0) {
            CoroutineSupport.throwOnFailure(result)
            // The job of the invoking scope becomes the runner job; the cleanup compares against
            // it so that a later runner's claim is left alone.
            job = JobUtils.jobOf((receiver as CoroutineScope).coroutineContext)
            val recomposer = held as Recomposer
            synchronized(recomposer.stateLock) {
                val closeCause = recomposer.closeCause
                // Under the state lock, in order: a recorded close cause is thrown as it is, a
                // state at or below ShuttingDown is refused, and a recomposer that already has a
                // runner is refused; only then is the job claimed.
                if (closeCause != null) {
                    throw closeCause
                }
                if ((recomposer.stateFlow.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                // Right after the claim, and again in the cleanup, a non-null answer from
                // deriveStateLocked is reported through composeRuntimeError.
                if (recomposer.deriveStateLocked() != null) {
                    RuntimeErrors.composeRuntimeError("called outside of runRecomposeAndApplyChanges")
                }
            }
            val observer = ApplyObserverLambda(25, held as Recomposer)
            // The global snapshot is advanced with an empty callback first. The observer is then
            // added to the apply observers under the snapshot lock, and the handle made for it is
            // what the cleanup disposes.
            GlobalSnapshot.advance(GlobalSnapshot.EMPTY_CALLBACK)
            synchronized(GlobalSnapshot.LOCK) {
                GlobalSnapshot.applyObservers = CollectionUtils.plusElement(observer, GlobalSnapshot.applyObservers)
            }
            handle = ObserverHandle(7, observer)
            val info = (held as Recomposer).recomposerInfo
            var current: PersistentOrderedSet
            var updated: PersistentOrderedSet
            // Adds the info to the persistent ordered set of running recomposers, retrying
            // compareAndSet after a lost race. A set that already holds the info is kept, which
            // also ends the loop. An empty set gets the info as first and last, with end links
            // both ways. Otherwise the old last element links forward to it and it links back.
            // Adding b to {a} gives a linked to b, b linked back to a and onward to the end, first
            // a, last b.
            do {
                val running = Recomposer.runningRecomposers
                current = running.value as PersistentOrderedSet
                val end = EndOfChain.INSTANCE
                val map = current.hashMap
                if (map.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    updated = PersistentOrderedSet(info, info, map.put(info, Links(end, end)))
                } else {
                    val last = current.lastElement
                    val links = map.get(last) as Links
                    val newMap = map.put(last, Links(links.previous, info)).put(info, Links(last, end))
                    updated = PersistentOrderedSet(current.firstElement, info, newMap)
                }
            } while (current !== updated && !running.compareAndSet(current, updated))
            // From here on, failures are kept in failure and thrown only after the cleanup; the
            // checks above throw before the observer is registered.
            try {
                val owner = held as Recomposer
                // The known compositions are read under the state lock and walked outside it.
                val compositions = synchronized(owner.stateLock) {
                    owner.knownCompositions()
                }
                val size = compositions.size
                for (index in 0 until size) {
                    // Every slot holding a recompose scope is invalidated through the scope's
                    // owner; other slots, and scopes without an owner, are skipped.
                    for (slot in (compositions[index] as CompositionImpl).slotTable.slots) {
                        val scope = if (slot is RecomposeScopeImpl) slot else null
                        if (scope != null) {
                            val composition = scope.owner
                            if (composition != null) {
                                composition.invalidate(scope, null)
                            }
                        }
                    }
                }
                // The body runs with the parent frame clock in coroutineScope at label 1; job and
                // handle go to receiver and saved for the cleanup after the resume.
                val body = RecomposeTask(target as RecomposeBody, captured as ParentFrameClock, null, 2)
                receiver = job
                saved = handle
                label = 1
                if (Coroutines.coroutineScope(body, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (state != 1) {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resume after the body: handle and job come back from the slots, and a failure of the
            // body is kept so that the cleanup still runs.
            handle = saved as ObserverHandle
            job = receiver as Job
            try {
                CoroutineSupport.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        handle.dispose()
        val recomposer = held as Recomposer
        synchronized(recomposer.stateLock) {
            // The runner job is cleared only if it is still this block's job; the running-set
            // entry is removed after the lock is left.
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            if (recomposer.deriveStateLocked() != null) {
                RuntimeErrors.composeRuntimeError("called outside of runRecomposeAndApplyChanges")
            }
        }
        RunningRecomposers.remove((held as Recomposer).recomposerInfo)
        if (failure != null) {
            throw failure
        }
        return UnitObject.INSTANCE
    }

    /**
     * Kind 19 emits the producer's value, then a new one after each change notification. The
     * manager observes the producer's reads with the channel, and the first value is emitted at
     * once. Each notification received leads to a new observation, which is emitted only if it
     * differs from the last one emitted. The body never ends normally; any failure, cancellation
     * included, releases the observation and is thrown again.
     */
    private fun collectAndEmit(result: Any?): Any? {
        val producer = captured as NoArgFunction
        val state = label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val collector: FlowCollector
        val manager: ObservationManager
        val channel: ChannelBase
        var lastValue: Any? = null
        if (state != 0) {
            // Labels 1 to 3 all restore the same four slots; which wait ended decides the next
            // step.
            if (state != 1 && state != 2 && state != 3) {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            lastValue = receiver
            channel = held as ChannelBase
            manager = saved as ObservationManager
            collector = target as FlowCollector
        } else {
            CoroutineSupport.throwOnFailure(result)
            collector = target as FlowCollector
            manager = ObservationManager(0)
            manager.delegate = ObservationDelegate()
            channel = Channels.create(1, 6, null)
        }
        try {
            if (state != 0) {
                CoroutineSupport.throwOnFailure(result)
            } else {
                // The first observation gives the value emitted at label 1; the four slots are
                // spilled before the emit in case it suspends.
                lastValue = manager.observe(channel, producer)
                target = collector
                saved = manager
                held = channel
                receiver = lastValue
                label = 1
                if (collector.emit(lastValue, this) === suspended) {
                    return suspended
                }
            }
            // After an emit the next change notification is awaited before observing again.
            if (state != 2) {
                target = collector
                saved = manager
                held = channel
                receiver = lastValue
                label = 2
                if (channel.receive(this) === suspended) {
                    return suspended
                }
            }
            do {
                val next = manager.observe(channel, producer)
                // Equal values are not emitted: a producer reading 1, then 1 again after a change,
                // then 2 emits only 1 and 2.
                if (!Equality.areEqual(next, lastValue)) {
                    target = collector
                    saved = manager
                    held = channel
                    receiver = next
                    label = 3
                    if (collector.emit(next, this) === suspended) {
                        return suspended
                    }
                    // lastValue moves only after an emit completes without suspending. On the
                    // suspended path receiver already holds the new value, which the label 3
                    // resume reads back.
                    lastValue = next
                }
                target = collector
                saved = manager
                held = channel
                receiver = lastValue
                label = 2
            } while (channel.receive(this) !== suspended)
            return suspended
        } catch (e: Throwable) {
            // On any exception the channel is detached from the manager's delegate, the delegate
            // is released and cleared, and the exception is thrown again. A manager whose delegate
            // is already gone is reported through StateErrors.fail.
            val delegate = manager.delegate as PlayerImpl?
            if (delegate != null) {
                delegate.detach(channel)
            }
            val current = manager.delegate as PlayerImpl?
            if (current == null) {
                StateErrors.fail("Called dispose on a manager that has been disposed of")
            }
            current!!.release()
            manager.delegate = null
            throw e
        }
    }

    /**
     * Kind 22 shows the canvas artwork for the entry. A cached entry for the entry and kind is
     * used at once, and a call made while loading is true returns. Otherwise CanvasFetchTask runs
     * once on the IO dispatcher, and its answer is kept only when CanvasMatcher accepts it.
     */
    private fun fetchCanvasArtwork(result: Any?): Any? {
        val artworkState = receiver as MutableState
        val loadingState = target as MutableState
        val canvasKind = held as CanvasKind
        val item = saved as MediaEntry
        val state = label
        val done = UnitObject.INSTANCE
        val fetched: Any?
        if (state != 0) {
            if (state != 1) {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // A failed fetch clears loading before it is thrown, so a later call can start a new
            // lookup.
            try {
                CoroutineSupport.throwOnFailure(result)
            } catch (e: Throwable) {
                loadingState.value = false
                throw e
            }
            fetched = result
        } else {
            CoroutineSupport.throwOnFailure(result)
            val key = StringConcat.join(item.mediaId, ":", canvasKind.name)
            val cachedArtwork = CanvasCache.INSTANCE.get(key)
            if (cachedArtwork != null) {
                artworkState.value = cachedArtwork
                return done
            }
            if (loadingState.value as Boolean) {
                return done
            }
            loadingState.value = true
            val fetch = CanvasFetchTask(item, canvasKind, captured as String?, null)
            label = 1
            // A fetch that fails before it suspends clears loading the same way.
            fetched = try {
                CoroutineBuilders.withContext(IoDispatcher.INSTANCE, fetch, this)
            } catch (e: Throwable) {
                loadingState.value = false
                throw e
            }
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (fetched === suspended) {
                return suspended
            }
        }
        var artwork = fetched as CanvasArtwork?
        val metadata = item.metadata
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
            val matches = CanvasMatcher.matches(artwork, title, artists, album)
            // The printed flags compare trimmed text ignoring case, with a missing returned field
            // taken as empty text. They only report; whether the artwork is kept depends on
            // CanvasMatcher alone.
            val summary = "CanvasValidation: artistMatches=" +
                TextCompare.same(TextFns.trim(returnedArtist ?: "").toString(), TextFns.trim(artists).toString(), true) +
                ", songMatches=" +
                TextCompare.same(TextFns.trim(returnedTitle ?: "").toString(), TextFns.trim(title).toString(), true) +
                ", albumMatches=" +
                TextCompare.same(TextFns.trim(returnedAlbum ?: empty).toString(), TextFns.trim(album).toString(), true)
            println(summary)
            val requested = StringBuilders.appendAndBuild(
                StringBuilder("  Requested: Title='").append(title).append("', Album='"),
                album,
                "', Artists='",
                artists,
                "'",
            )
            println(requested)
            val returned = StringBuilders.appendAndBuild(
                StringBuilder("  Returned: Title='").append(returnedTitle).append("', Album='"),
                returnedAlbum,
                "', Artists='",
                returnedArtist,
                "'",
            )
            println(returned)
            if (matches) {
                println(StringWrap.wrap("CanvasValidation: Match SUCCESS for '", returnedTitle, "'"))
            } else {
                println(StringConcat.joinAll("CanvasValidation: Match FAILED for '", returnedTitle, "' by '", returnedArtist, "'"))
                artwork = null
            }
        } else {
            artwork = null
        }
        // Accepted artwork is cached under the same key, built from the media id and the kind's
        // name. A rejection leaves the cache untouched and the state null.
        artworkState.value = artwork
        if (artwork != null) {
            CanvasCache.INSTANCE.put(item.mediaId + ":" + canvasKind.name, artwork)
        }
        loadingState.value = false
        return done
    }

    /**
     * Kind 23 turns drag events into scrolling. It scrolls by the event in the shared reference,
     * then, until an event marked stop, receives the next event, records it in the velocity
     * tracker, merges in one more queued event if there is one, and scrolls by the result.
     * Receiving is the only wait, at label 1.
     */
    private fun runFloatAnimation(result: Any?): Any? {
        val scrollLogic = target as ScrollLogic
        val eventRef = captured as ObjectRef
        val controller = saved as DragController
        val state = label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: ScrollScope
        var ref: ObjectRef
        var event: Any?
        if (state != 0) {
            if (state != 1) {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ref = held as ObjectRef
            scope = receiver as ScrollScope
            CoroutineSupport.throwOnFailure(result)
            event = result
        } else {
            CoroutineSupport.throwOnFailure(result)
            scope = receiver as ScrollScope
            // The delta is reversed, reduced to the scroll axis, converted back and passed to
            // scrollBy, in the same form for the first event and for every later one.
            val axis = scrollLogic.offsetToAxis(scrollLogic.reverseOffset((eventRef.element as DragEvent).delta))
            val logic = controller.scrollLogic as ScrollLogic
            logic.offsetToFloat(logic.reverseOffset(scope.scrollBy(1, logic.floatToOffset(logic.reverseFloat(axis)))))
            // An event marked stop ends the block with Unit right after its scroll.
            if ((eventRef.element as DragEvent).isStop) {
                return UnitObject.INSTANCE
            }
            val events = controller.events
            receiver = scope
            held = eventRef
            label = 1
            event = Coroutines.coroutineScope(ReceiveTask(events, null, 15), this)
            if (event === suspended) {
                return suspended
            }
            ref = eventRef
        }
        while (true) {
            ref.element = event
            val current = eventRef.element as DragEvent
            val tracker = controller.velocityTracker as VelocityTracker2D
            // The packed delta holds x in its high 32 bits and y in its low 32 bits as float bits;
            // each half goes to its own axis tracker at the event's uptime.
            val uptime = current.uptime
            val delta = current.delta
            (tracker.xTracker as VelocityTracker1D).addPosition(Float.fromBits((delta shr 32).toInt()), uptime)
            (tracker.yTracker as VelocityTracker1D).addPosition(Float.fromBits((delta and 0xffffffffL).toInt()), uptime)
            // pollEvent takes one more queued event without waiting. Its movement is tracked too
            // and it is merged into the current event, so two queued events give a single scroll.
            val pending = DragController.pollEvent(controller.events)
            if (pending != null) {
                val pendingTracker = controller.velocityTracker as VelocityTracker2D
                val pendingUptime = pending.uptime
                val pendingDelta = pending.delta
                (pendingTracker.xTracker as VelocityTracker1D).addPosition(
                    Float.fromBits((pendingDelta shr 32).toInt()),
                    pendingUptime,
                )
                (pendingTracker.yTracker as VelocityTracker1D).addPosition(
                    Float.fromBits((pendingDelta and 0xffffffffL).toInt()),
                    pendingUptime,
                )
                eventRef.element = (eventRef.element as DragEvent).merge(pending)
            }
            val axis = scrollLogic.offsetToAxis(scrollLogic.reverseOffset((eventRef.element as DragEvent).delta))
            val logic = controller.scrollLogic as ScrollLogic
            logic.offsetToFloat(logic.reverseOffset(scope.scrollBy(1, logic.floatToOffset(logic.reverseFloat(axis)))))
            if ((eventRef.element as DragEvent).isStop) {
                return UnitObject.INSTANCE
            }
            val events = controller.events
            receiver = scope
            held = eventRef
            label = 1
            event = Coroutines.coroutineScope(ReceiveTask(events, null, 15), this)
            if (event === suspended) {
                return suspended
            }
            ref = eventRef
        }
    }

    /**
     * Kind 24 maps each summary page to a song id and stores the map in the view model's state.
     * The ids come from the top songs in receiver, the top album's songs, and the first top
     * artist's songs in the summary year. Only the two database reads wait, at labels 1 and 2, and
     * the album and artist pages fall back to the top song when nothing better is found.
     */
    private fun buildPlaylistMap(result: Any?): Any? {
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
                // Needs at least five songs, because the deep cuts start at index 5 and the
                // runner-up range is indices 2 to 4. With exactly five songs the deep-cut range is
                // empty and the last song is used.
                val deepCuts = songs.subList(5, songs.size)
                val deepCut = CollectionUtils.randomOrNull(deepCuts) as SongSummary?
                var deepCutId: String? = if (deepCut != null) deepCut.id else null
                if (deepCutId == null) {
                    deepCutId = (CollectionUtils.last(songs) as SongSummary).id
                }
                playlists[DeepCutPage.INSTANCE] = deepCutId
                playlists[DeepCutDetailPage.INSTANCE] = deepCutId
                playlists[DeepCutSummaryPage.INSTANCE] = deepCutId
                topSong = CollectionUtils.first(songs) as SongSummary
                val topSongId = topSong.id
                playlists[TopSongPage.INSTANCE] = topSongId
                playlists[TopSongDetailPage.INSTANCE] = topSongId
                playlists[TopSongSummaryPage.INSTANCE] = topSongId
                // The top album comes from the state's current value; without one, the album pages
                // get the top song and no read is made.
                val topAlbum = (stateFlow.value as WrappedState).topAlbum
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
            val artist = CollectionUtils.firstOrNull(captured as List<*>) as ArtistRecord?
            val startOfYear = Calendar.getInstance()
            val year = WrappedYear.YEAR
            // Calendar months count from 0, so the artist read covers 1 January to 31 December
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
        // With artist songs [top, x] the page gets x, with [y, top] it gets y, with only [top] it
        // gets top itself, and with none it gets the top song.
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
        // The runner-up is drawn from indices 2 to 4, with index 2 when the draw gives nothing.
        val runnerUps = songs.subList(2, 5)
        val runnerUp = CollectionUtils.randomOrNull(runnerUps) as SongSummary?
        var runnerUpId: String? = if (runnerUp != null) runnerUp.id else null
        if (runnerUpId == null) {
            runnerUpId = (songs[2] as SongSummary).id
        }
        playlists[RunnerUpPage.INSTANCE] = runnerUpId
        playlists[ClosingPage.INSTANCE] = "2-p9DM2Xvsc"
        val log = Logger.DEFAULT
        log.tag("WrappedManager")
        log.debug("Generated Playlist Map: " + playlists)
        // compareAndSet retries until the copy carrying the map replaces the value it was built
        // from, so a change another writer made in the meantime is kept.
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(
                current,
                WrappedState.copyDefault(current as WrappedState, null, 0L, null, null, null, null, 0, 0, 0, playlists, null, 3071),
            ))
        return UnitObject.INSTANCE
    }

    /**
     * Makes the instance that runs. Each branch reads the slots in the order its constructor wrote
     * them and binds the copy to the new completion at label 0. The invoke argument then goes to
     * receiver for kinds 0, 1, 8, 14, 17 and 23, to target for kind 19, and to held for kinds 5
     * and 25.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val capturedValue = captured
        when (kind) {
            0 -> {
                val task = SuspendTask2(target as MusicDatabase?, capturedValue as AlbumViewModel?, completion, 0)
                task.receiver = value
                return task
            }
            1 -> {
                val task = SuspendTask2(
                    saved as InputSessionHost?,
                    held as OneArgFunction?,
                    target as InputServiceHolder?,
                    capturedValue as InputHandler?,
                    completion,
                    1,
                )
                task.receiver = value
                return task
            }
            3 -> return SuspendTask2(
                saved as LegacyTextFieldState?,
                held as MutableState?,
                receiver as TextValueState?,
                target as TextInputState?,
                capturedValue as ImeOptions?,
                completion,
                3,
            )
            4 -> return SuspendTask2(
                saved as BringIntoViewRequester?,
                held as TextFieldValue?,
                receiver as LegacyTextFieldState?,
                target as TextLayoutResultProxy?,
                capturedValue as OffsetMapping?,
                completion,
                4,
            )
            5 -> {
                val task = SuspendTask2(target as List<*>?, capturedValue as ArrayList<*>?, completion, 5)
                task.held = value
                return task
            }
            7 -> return SuspendTask2(
                saved as InteractionHolder?,
                held as GestureTarget?,
                receiver as PointerHandler?,
                target as NoArgFunction?,
                capturedValue as NoArgFunction?,
                completion,
                7,
            )
            8 -> {
                val task = SuspendTask2(
                    saved as Lifecycle?,
                    held as LifecycleState?,
                    target as FlowContext?,
                    capturedValue as Flow?,
                    completion,
                    8,
                )
                task.receiver = value
                return task
            }
            9 -> return SuspendTask2(
                saved as Animatable?,
                held as AnimationSpec?,
                receiver as List<*>?,
                target as MutableIntState?,
                capturedValue as MutableFloatState?,
                completion,
                9,
            )
            14 -> {
                val task = SuspendTask2(
                    saved as BackStackAnimator?,
                    held as MutableState?,
                    target as MutableFloatState?,
                    capturedValue as MutableState?,
                    completion,
                    14,
                )
                task.receiver = value
                return task
            }
            16 -> return SuspendTask2(
                saved as LoadTarget?,
                held as LoadRequest?,
                receiver as SizeSpec?,
                target as Transformer?,
                capturedValue as Disposer?,
                completion,
                16,
            )
            // Kind 17 uses the Boolean overload, which keeps the recomposer in held, the recompose
            // body in target and the parent frame clock in captured.
            17 -> {
                val task = SuspendTask2(
                    held as Recomposer?,
                    false,
                    target as RecomposeBody?,
                    capturedValue as ParentFrameClock?,
                    completion,
                    17,
                )
                task.receiver = value
                return task
            }
            // Kind 18 passes its new target state from receiver straight through to the copy.
            18 -> return SuspendTask2(target as SeekableTransitionState?, receiver, capturedValue as Transition?, completion)
            19 -> {
                // Kind 19's copy keeps only the producer, and its collector, the invoke argument,
                // goes to target.
                val task = SuspendTask2(completion, capturedValue as NoArgFunction?)
                task.target = value
                return task
            }
            21 -> {
                val task = SuspendTask2(
                    saved as StateSource?,
                    held as ScrollTarget?,
                    target as PagerController?,
                    capturedValue as PageHandler?,
                    completion,
                    21,
                )
                task.receiver = value
                return task
            }
            22 -> return SuspendTask2(
                saved as MediaEntry?,
                held as CanvasKind?,
                receiver as MutableState?,
                target as MutableState?,
                capturedValue as String?,
                completion,
                22,
            )
            23 -> {
                val task = SuspendTask2(
                    saved as DragController?,
                    target as ScrollLogic?,
                    capturedValue as ObjectRef?,
                    completion,
                )
                task.receiver = value
                return task
            }
            24 -> return SuspendTask2(
                receiver as List<*>?,
                target as WrappedViewModel?,
                capturedValue as List<*>?,
                completion,
                24,
            )
            else -> {
                val task = SuspendTask2(target as String?, capturedValue as WrappedLoader?, completion, 25)
                task.held = value
                return task
            }
        }
    }

    /**
     * Starts a run on a fresh copy with Unit as the first resume value. Kinds 1 and 19 never end
     * normally, so invoke reports them as suspended whatever their first step returned.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val done = UnitObject.INSTANCE
        when (kind) {
            0 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            1 -> {
                (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
                return suspended
            }
            3 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            4 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            5 -> return (create(value, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            7 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            8 -> return (create(value as ProducerScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            9 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            14 -> return (create(value as Flow?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            16 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            17 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            18 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            19 -> {
                (create(value as FlowCollector?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
                return suspended
            }
            21 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            22 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            23 -> return (create(value as ScrollScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            24 -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
            else -> return (create(value as CoroutineScope?, completion as Continuation) as SuspendTask2).invokeSuspend(done)
        }
    }

    /**
     * Continues the body with the result of its last wait, or starts it with Unit. Kinds 17, 19,
     * 22, 23 and 24 run in their own methods; the rest run here.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var done: Any? = UnitObject.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val capturedValue = captured
        when (kind) {
            // Kind 0 loads the stored album (label 1), then the YouTube page (label 2). A page
            // fills the view model and the stored album; a failure is printed and, for NOT_FOUND,
            // updates the stored entity.
            0 -> {
                val database = target as MusicDatabase
                val viewModel = capturedValue as AlbumViewModel
                val description = viewModel.description
                val scope = receiver as CoroutineScope?
                val state = label
                val album: AlbumDetails?
                val pageResult: Any?
                val jobRef: ObjectRef
                if (state == 2) {
                    jobRef = held as ObjectRef
                    album = saved as AlbumDetails?
                    CoroutineSupport.throwOnFailure(result)
                    // The resumed value is a boxed result whose value is the page or the failure.
                    pageResult = (result as ResultBox).value
                } else {
                    val cached: Any?
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        cached = result
                    } else if (state == 0) {
                        CoroutineSupport.throwOnFailure(result)
                        val flow = database.album(viewModel.albumId)
                        receiver = scope
                        label = 1
                        cached = FlowFns.first(flow, this)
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
                    // The reference starts empty and holds the Deferred only when the description
                    // job is started.
                    jobRef = ObjectRef(0)
                    if (details?.album?.description == null && details?.album?.title != null) {
                        val artist = CollectionUtils.firstOrNull(details.artists) as ArtistEntity?
                        val name: String? = if (artist != null) artist.name else null
                        if (name != null) {
                            jobRef.element = CoroutineBuilders.async(scope, IoDispatcher.INSTANCE, ScopedTask(details, name, null, 4), 2)
                        }
                    }
                    val tube = YouTube
                    val albumId = viewModel.albumId
                    receiver = null
                    saved = details
                    held = jobRef
                    label = 2
                    pageResult = YouTube.`album_0E7RQCE$default`(tube, albumId, false, this, 2, null)
                    if (pageResult === suspended) {
                        return suspended
                    }
                }
                // For a page, the states take its playlist id, other versions, releases and
                // description runs, with the description changed only when the page has one, and
                // AlbumPageUpdate writes the page in one transaction.
                if (pageResult !is ResultFailure) {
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
                    database.transaction(AlbumPageUpdate(album, page, 1))
                    val artists: List<Artist>? = page.album.artists
                    if (artists != null && artists.size == 1) {
                        val artist = CollectionUtils.firstOrNull(artists) as Artist?
                        if (artist != null) {
                            val id = artist.id
                            if (id != null) {
                                val viewModelScope = ViewModelScopes.scopeOf(viewModel)
                                // Launched in the view model's scope rather than the block's, so
                                // the artist task outlives this block.
                                CoroutineBuilders.launch(viewModelScope, IoDispatcher.INSTANCE, null, ScopedTask(database, id, null, 5), 2)
                            }
                        }
                    }
                    // With no description and no runs after the page, PendingTask takes over with
                    // the job reference; a page with its own description cancels the job instead.
                    if (description.value == null && descriptionRuns.value == null) {
                        val viewModelScope = ViewModelScopes.scopeOf(viewModel)
                        CoroutineBuilders.launch(
                            viewModelScope,
                            IoDispatcher.INSTANCE,
                            null,
                            PendingTask(jobRef, album, database, viewModel, page, null, 0),
                            2,
                        )
                    } else {
                        if (page.description != null) {
                            val job = jobRef.element
                            if (job != null) {
                                (job as JobImpl).cancel(null)
                            }
                        }
                    }
                }
                // exceptionOrNull gives null for a page, so this part only runs for a failure, and
                // the block ends with Unit either way.
                val error = ResultBox.exceptionOrNull(pageResult)
                if (error != null) {
                    error.printStackTrace()
                    val message = error.message
                    if (message != null && TextFns.contains(message, "NOT_FOUND", false)) {
                        val entity: AlbumEntity? = if (album != null) album.album else null
                        if (entity != null) {
                            database.query(EntityUpdate(8, entity))
                        }
                    }
                }
                return done
            }
            // Kind 1 runs a text input session until it is cancelled or fails. It builds an input
            // method manager for the host view and a session around the handler, may start a
            // helper task, passes the session to the callback, records it as the service's current
            // session and starts it on the host. Every way out clears currentSession and throws.
            1 -> {
                val service = target as InputServiceHolder
                val host = saved as InputSessionHost
                val state = label
                val error: Throwable = if (state != 0) {
                    if (state != 1) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume never ends the session normally: a value still becomes
                    // NothingValueException and a failure is kept, and both are thrown after
                    // currentSession is cleared.
                    try {
                        CoroutineSupport.throwOnFailure(result)
                        throw NothingValueException(0)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val view: View = host.view
                    val manager = InputMethodManagerImpl(view)
                    val session = TextInputSession(host.view, InputHandlerLambda(capturedValue as InputHandler), manager)
                    // The helper task for the service and manager runs only while
                    // InputFlags.ENABLED is on, as a child of the invoking scope.
                    if (InputFlags.ENABLED) {
                        CoroutineBuilders.launch(scope, null, null, ScopedTask(service, manager, null, 7), 3)
                    }
                    val callback = held as OneArgFunction?
                    if (callback != null) {
                        callback.invoke(session)
                    }
                    service.currentSession = session
                    try {
                        label = 1
                        // The block reports suspended whatever startSession gives back; an
                        // exception thrown by the start is caught so that the same cleanup runs.
                        host.startSession(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                service.currentSession = null
                throw error
            }
            // Kind 3 collects a snapshot flow of the held state with a TextStateCollector for the
            // field, text value, input state and IME options. When the collection ends, normally
            // or by exception, InputCleanup.endSession runs for the field.
            3 -> {
                val fieldState = saved as LegacyTextFieldState
                val state = label
                if (state != 0 && state != 1) {
                    Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The first resume value is checked outside the try, so a failure there ends the
                // block without the cleanup; at label 1 the check is inside it.
                if (state == 0) {
                    CoroutineSupport.throwOnFailure(result)
                }
                try {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        val source = held as MutableState
                        val flow = SnapshotFlows.snapshotFlow(StateReadLambda(source, 28))
                        val collector = TextStateCollector(
                            fieldState,
                            receiver as TextValueState,
                            target as TextInputState,
                            capturedValue as ImeOptions,
                            1,
                        )
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    InputCleanup.endSession(fieldState)
                    throw e
                }
                InputCleanup.endSession(fieldState)
                return done
            }
            // Kind 4 brings the cursor into view. The end of the selection is mapped to the
            // transformed text, and the requester is asked to show that position's bounding box;
            // its only wait is bringIntoView, at label 1.
            4 -> {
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
                    val requester = saved as BringIntoViewRequester
                    val value = held as TextFieldValue
                    val delegate = (receiver as LegacyTextFieldState).textDelegate
                    val layout = (target as TextLayoutResultProxy).value
                    val mapping = capturedValue as OffsetMapping
                    label = 1
                    val offset = mapping.originalToTransformed(TextRanges.end(value.selection))
                    val rect: BoundsRect
                    // Inside the text the cursor's own character is used, and at the end the last
                    // character: with text abc and the cursor at 3, index 2. For empty text the
                    // rectangle is built from 0, 0, 1 and the low 32 bits of the packed default
                    // text size.
                    if (offset < layout.layoutInput.text.text.length) {
                        rect = layout.boundingBox(offset)
                    } else if (offset != 0) {
                        rect = layout.boundingBox(offset - 1)
                    } else {
                        val size = DefaultTextSize.compute(delegate.style, delegate.density, delegate.fontFamilyResolver)
                        rect = BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val out = requester.bringIntoView(rect, this)
                    if (out === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Kind 5 walks the target list from the accumulator create put in held, with the
            // captured list for pending items. The iterator, that list and the accumulator are
            // spilled to saved, held and receiver before each wait.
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
                Unreachable.fail()
                return null
            }
            // Kind 7 hands each interaction to one PendingTask through collectLatest, with a
            // BooleanRef made once and shared by all handlings; a newer interaction cancels the
            // handling before it.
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
                    val flag = BooleanRef(0)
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
                    if (FlowFns.collectLatest(interactions, task, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Kind 8 forwards a flow into the producer under the lifecycle. A FlowForwardTask
            // sends the flow's values in the given context, and a RepeatTask for the lifecycle and
            // minimum state runs it inside a child scope. A destroyed lifecycle ends the block at
            // once with Unit, and INITIALIZED as the minimum state is refused with an
            // illegal-argument error.
            8 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        return done
                    }
                    Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val producer = receiver as ProducerScope
                    val lifecycle = saved as Lifecycle
                    val minState = held as LifecycleState
                    val block = FlowForwardTask(target as FlowContext, capturedValue as Flow, producer, null, 0)
                    label = 1
                    if (minState != LifecycleState.INITIALIZED) {
                        if ((lifecycle as LifecycleRegistry).state == LifecycleState.DESTROYED) {
                            return done
                        }
                        val out = Coroutines.coroutineScope(RepeatTask(lifecycle, minState, block, null, 23), this)
                        if (out === suspended) {
                            done = suspended
                        }
                        return done
                    }
                    Preconditions.illegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                }
                return null
            }
            // Kind 9 animates to 1. Only when that animation finishes does it step the shape index
            // around the list (2 of 3 becomes 0), snap back to 0 and add a quarter turn, kept in
            // [0, 360).
            9 -> {
                val state = label
                val animationResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            val rotation = capturedValue as MutableFloatState
                            rotation.setFloat((rotation.getFloat() + 90.0f) % 360.0f)
                            return done
                        }
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    animationResult = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val animatable = saved as Animatable
                    val spec = held as AnimationSpec
                    label = 1
                    animationResult = Animatable.animateToDefault(animatable, 1.0f, spec, null, null, this, 12)
                    if (animationResult === suspended) {
                        return suspended
                    }
                }
                if ((animationResult as AnimationResult).endReason != AnimationEndReason.Finished) {
                    return done
                }
                val index = target as MutableIntState
                index.setInt((index.getInt() + 1) % (receiver as List<*>).size)
                val animatable = saved as Animatable
                label = 2
                // The snap waits at label 2; the quarter turn is applied on whichever path the
                // snap finishes.
                if (animatable.snapTo(this, 0.0f) === suspended) {
                    return suspended
                }
                val rotation = capturedValue as MutableFloatState
                rotation.setFloat((rotation.getFloat() + 90.0f) % 360.0f)
                return done
            }
            // Kind 14 follows a back gesture. With more than one entry it resets progress to 0 and
            // prepares the top entry and the one below it; in every case it then collects the
            // progress flow. When that flow completes with more than one entry left, visible goes
            // false and the top entry is completed.
            14 -> {
                val progress = target as MutableFloatState
                val visible = capturedValue as MutableState
                val animator = saved as BackStackAnimator
                val entries: State = held as MutableState
                val state = label
                if (state != 0 && state != 1) {
                    Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val entry: BackEntry?
                var source: Flow? = null
                if (state != 0) {
                    // Resume: the top entry comes back from receiver, where it was kept across the
                    // collection.
                    entry = receiver as BackEntry?
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    source = receiver as Flow
                    if ((entries.value as List<*>).size > 1) {
                        progress.setFloat(0.0f)
                        entry = CollectionUtils.lastOrNull(entries.value as List<*>) as BackEntry?
                        animator.prepare(entry!!)
                        val list = entries.value as List<*>
                        // Index size minus 2 is the entry below the top: with [a, b, c] it
                        // prepares c, then b.
                        animator.prepare(list[list.size - 2] as BackEntry)
                    } else {
                        entry = null
                    }
                }
                try {
                    if (state != 0) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        val collector = BackProgressCollector(10, entries, visible, progress)
                        receiver = entry
                        label = 1
                        if ((source as Flow).collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    if ((entries.value as List<*>).size > 1) {
                        visible.value = false
                        animator.complete(entry!!, false)
                    }
                    return done
                } catch (e: CancellationException) {
                    if ((entries.value as List<*>).size > 1) {
                        visible.value = false
                    }
                    return done
                }
            }
            // Kind 16 runs one LoadRunner built from the target, the request's options key, the
            // size spec and the transformer. Only whether a disposer was given is passed on, and
            // the runner's result is the block's result.
            16 -> {
                val state = label
                var out: Any?
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        out = result
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val loadTarget = saved as LoadTarget
                    val runner = LoadRunner(
                        loadTarget,
                        (held as LoadRequest).options.key,
                        0,
                        loadTarget,
                        receiver as SizeSpec?,
                        target as Transformer?,
                        (capturedValue as Disposer?) != null,
                    )
                    label = 1
                    out = runner.execute(this)
                    if (out === suspended) {
                        out = suspended
                    }
                }
                return out
            }
            17 -> return runRecomposer(result)
            // Kind 18 moves a seekable transition to the new target in up to five waits: the state
            // mutex (1), a frame or the composition (2), the running animations (3), the animation
            // to the target (4) and the move to the current state (5). The nested run labels let a
            // resume skip to the step after its wait: 2 goes on to the running animations, 3 to
            // the target check, and 4 to the final steps.
            18 -> {
                val transition = capturedValue as Transition
                val newTarget = receiver
                val seekState = target as SeekableTransitionState
                val currentHolder = seekState.currentStateHolder
                val fraction = seekState.fractionState
                val state = label
                run animate@{
                    run settle@{
                        run wait@{
                            val owner: SeekableTransitionState
                            val mutex: MutatorMutex
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state != 4) {
                                                if (state == 5) {
                                                    CoroutineSupport.throwOnFailure(result)
                                                    return done
                                                }
                                                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                            CoroutineSupport.throwOnFailure(result)
                                            return@animate
                                        }
                                        CoroutineSupport.throwOnFailure(result)
                                        return@settle
                                    }
                                    CoroutineSupport.throwOnFailure(result)
                                    return@wait
                                }
                                owner = held as SeekableTransitionState
                                mutex = saved as MutatorMutex
                                CoroutineSupport.throwOnFailure(result)
                            } else {
                                CoroutineSupport.throwOnFailure(result)
                                val current = currentHolder.value
                                // A target that differs from the current state resets the
                                // transition first. Animations end, the fraction goes to 0, the
                                // transition's target is updated with play time 0, and the holder
                                // takes the new target.
                                if (!Equality.areEqual(newTarget, current)) {
                                    SeekableTransitionState.endAllAnimations(seekState)
                                    seekState.setFraction(0.0f)
                                    transition.updateTarget(newTarget)
                                    transition.setPlayTimeNanos(0L)
                                    seekState.setCurrentState(current)
                                    currentHolder.value = newTarget
                                }
                                mutex = seekState.mutex
                                saved = mutex
                                held = seekState
                                label = 1
                                if (mutex.lock(this) === suspended) {
                                    return suspended
                                }
                                owner = seekState
                            }
                            // composedTarget is read under the mutex, which is released even if
                            // the read throws.
                            val composed = try {
                                owner.composedTarget
                            } finally {
                                mutex.unlock(null)
                            }
                            // A target that is already composed needs no wait for a frame or
                            // composition.
                            if (Equality.areEqual(newTarget, composed)) {
                                return@settle
                            }
                            saved = null
                            held = null
                            label = 2
                            // With the last frame time at Long.MIN_VALUE, the block waits for a
                            // frame from the context's frame clock with the state's frame
                            // callback; otherwise it waits for composition.
                            val waited = if (seekState.lastFrameNanos == Long.MIN_VALUE) {
                                val callback = seekState.frameCallback
                                FrameClocks.frameClockOf(context).withFrameNanos(callback, this)
                            } else {
                                seekState.waitForComposition(this)
                            }
                            if (waited === suspended) {
                                return suspended
                            }
                        }
                        label = 3
                        if (SeekableTransitionState.runAnimations(seekState, this) === suspended) {
                            return suspended
                        }
                    }
                    // If the target holder already shows the new target after the animations, the
                    // block ends here with Unit.
                    if (Equality.areEqual(seekState.targetStateHolder.value, newTarget)) {
                        return done
                    }
                    // Below fraction 1 the seeking animation is prepared. When there is no current
                    // animation, or the current one has a spec, it is created or reset to start
                    // from the current fraction, taking its initial velocity from that spec at its
                    // progress when there is one. An animation without a spec is kept as it is.
                    if (fraction.getFloat() < 1.0f) {
                        var animation = seekState.currentAnimation
                        if (animation == null || !Equality.areEqual(null, animation.animation)) {
                            val spec = if (animation != null) animation.animation else null
                            var velocity = SeekableTransitionState.TARGET
                            if (spec != null && animation != null) {
                                val progressNanos = animation.progressNanos
                                val start = animation.start
                                val initial = animation.initialVelocity
                                val initialVelocity = if (initial == null) velocity else initial
                                velocity = spec.getVelocityFromNanos(
                                    progressNanos,
                                    start,
                                    SeekableTransitionState.ZERO_VELOCITY,
                                    initialVelocity,
                                ) as AnimationVector1D
                            } else if (animation != null && animation.progressNanos != 0L) {
                                val duration = animation.durationNanos
                                val seconds = (if (duration == Long.MIN_VALUE) seekState.durationNanos else duration) / 1E9f
                                if (!(seconds <= 0.0f)) {
                                    velocity = AnimationVector1D(1.0f / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = SeekingAnimation()
                            }
                            val start = animation.start
                            animation.animation = null
                            animation.isComplete = false
                            animation.value = fraction.getFloat()
                            start.set(0, fraction.getFloat())
                            animation.durationNanos = seekState.durationNanos
                            val total = animation.durationNanos
                            animation.progressNanos = 0L
                            animation.initialVelocity = velocity
                            // The remaining time scales with the fraction left: at 0.25 of a
                            // 400000000 ns transition, 300000000 ns remain.
                            animation.animationSpecDuration = Coroutines.roundToLong((1.0 - fraction.getFloat()) * total)
                            seekState.currentAnimation = animation
                        }
                    }
                    saved = null
                    held = null
                    label = 4
                    if (SeekableTransitionState.animateToTarget(seekState, this) === suspended) {
                        return suspended
                    }
                }
                // The transition ends on the new target with fraction 0 before the final move,
                // which is the only wait at label 5.
                seekState.setCurrentState(newTarget)
                seekState.setFraction(0.0f)
                transition.onTransitionEnd()
                label = 5
                if (SeekableTransitionState.moveToCurrent(seekState, this) !== suspended) {
                    return done
                }
                return suspended
            }
            19 -> return collectAndEmit(result)
            // Kind 21 collects the state source with one PageCollectTask and ends with Unit when
            // the source completes.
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
            22 -> return fetchCanvasArtwork(result)
            23 -> return runFloatAnimation(result)
            24 -> return buildPlaylistMap(result)
            else -> {
                // Both look-ups start before either is awaited, so they run side by side in the
                // scope from held; the pair is the search answer first and the library answer
                // second.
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
                        val primary = CoroutineBuilders.async(scope, null, FetchTask(query, null), 3)
                        pending = CoroutineBuilders.async(scope, null, LoadTask(capturedValue as WrappedLoader?, query, null, 26), 3)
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
                return PairValue(first, second)
            }
        }
    }

    /**
     * Kind 19: only the producer, in captured; create adds the collector in target.
     */
    constructor(completion: Continuation, block: NoArgFunction?) : super(2, completion) {
        kind = 19
        captured = block
    }

    /**
     * Kind 18: the seekable state in target, the new target in receiver and the transition in
     * captured.
     */
    constructor(
        seekState: SeekableTransitionState?,
        newTarget: Any?,
        transition: Transition?,
        completion: Continuation,
    ) : super(2, completion) {
        kind = 18
        target = seekState
        receiver = newTarget
        captured = transition
    }

    /**
     * Kind 23: the drag controller in saved, the scroll logic in target and the shared event
     * reference in captured; create adds the scroll scope in receiver.
     */
    constructor(
        controller: DragController?,
        scrollLogic: ScrollLogic?,
        eventRef: ObjectRef?,
        completion: Continuation,
    ) : super(2, completion) {
        kind = 23
        saved = controller
        target = scrollLogic
        captured = eventRef
    }

    /**
     * Two inputs in target and captured, for kinds 0, 5 and 25.
     */
    constructor(first: Any?, second: Any?, completion: Continuation, kind: Int) : super(2, completion) {
        this.kind = kind
        target = first
        captured = second
    }

    /**
     * Three inputs in receiver, target and captured, which are kind 24's top songs, view model and
     * artists.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation, kind: Int) : super(2, completion) {
        this.kind = kind
        receiver = first
        target = second
        captured = third
    }

    /**
     * Four inputs in saved, held, target and captured, for kinds 1, 8, 14 and 21.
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
     * Five inputs in saved, held, receiver, target and captured, for kinds 3, 4, 7, 9, 16 and 22.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        saved = first
        held = second
        receiver = third
        target = fourth
        captured = fifth
    }

    /**
     * Kind 17's overload: the Boolean only tells it apart from the four-input one and is not kept.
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
}
