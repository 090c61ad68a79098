/*
 * Runs one of many suspend block bodies picked by an integer kind, reading inputs from up to three
 * untyped argument slots that one of four constructors fills. invoke casts the receiver to the
 * scope each body needs and dispatches. Most bodies return Unit; the background load, the
 * expedited work and the default network probe return their results. Besides gestures, scrolling,
 * database writes, cache upkeep, sync and the release check, the kinds cover flow forwarding,
 * result completion, database trigger syncing, client event listening and work constraint
 * tracking. Each body casts its slots to the types its caller must supply.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import androidx.work.impl.model.WorkSpec
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SpeedDialItem
import com.music.vivi.sync.SyncCoordinator
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.sync.SyncSnapshot
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.net.URL
import java.nio.charset.Charset
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Bodies of several coroutine blocks; [kind] selects the one that runs.
 */
@Suppress("UNCHECKED_CAST")
class UpdateCheckSuspendLambda private constructor(
    private val kind: Int,
) {
    /**
     * Argument slots whose meaning depends on the kind. They are assigned only by the
     * constructors, and a slot a constructor does not set stays null.
     */
    private var firstArg: Any? = null
    private var secondArg: Any? = null
    private var thirdArg: Any? = null

    /**
     * The parameters arrive third-slot first, so the second parameter is stored in thirdArg and
     * the third in secondArg.
     */
    constructor(firstArg: Any?, thirdArg: MutableState<*>, secondArg: MutableState<*>, kind: Int) : this(kind) {
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * Sets only thirdArg; firstArg and secondArg stay null, which suits bodies such as kind 16
     * that read thirdArg alone.
     */
    constructor(thirdArg: Any?, kind: Int) : this(kind) {
        this.thirdArg = thirdArg
    }

    /**
     * Leaves firstArg null, so a body that casts firstArg to a non-null type fails when built this
     * way.
     */
    constructor(secondArg: Any?, thirdArg: Any?, kind: Int) : this(kind) {
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Int) : this(kind) {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Dispatches on kind, casting the receiver first, so a receiver of the wrong type throws
     * before the body starts. Kinds not listed, such as 0 or 21, run probeNetwork.
     */
    suspend fun invoke(receiver: Any?): Any? =
        when (kind) {
            1 -> loadInBackground(receiver as CoroutineScope)
            2 -> runScopedBlock(receiver as CoroutineScope)
            3 -> animateToPointer()
            4 -> completeWithResult(receiver as CoroutineScope)
            5 -> runGestureHandler(receiver)
            6 -> runWithActiveScope(receiver as ActivePointerScope)
            7 -> collectStateChanges(receiver as CoroutineScope)
            8 -> detectTaps(receiver as PointerInputScope)
            9 -> forwardFlow(receiver as ProducerScope<Any?>)
            10 -> toggleSpeedDial()
            11 -> writeOnIo(receiver as ProducerScope<Any?>)
            12 -> importPlaylist(receiver as MusicDatabase)
            13 -> cleanImageCache()
            14 -> pollCacheSize(receiver as CoroutineScope)
            15 -> emitSyncEvent()
            16 -> processSyncOperations()
            17 -> pushSyncChange()
            18 -> dispatchPress()
            19 -> runAfterJoin(receiver as CoroutineScope)
            20 -> runSessionTask()
            22 -> publishPendingValue()
            23 -> syncTableTriggers(receiver as DatabaseConnection)
            24 -> cleanOldUpdates()
            25 -> checkForUpdates()
            26 -> listenForClientEvents(receiver as ProducerScope<Any?>)
            27 -> evaluateConstraints()
            28 -> runExpeditedWork()
            else -> probeNetwork()
        }

    /**
     * Starts the load asynchronously in the loader's work context and returns the awaited value. A
     * failure in the load is rethrown from await.
     */
    private suspend fun loadInBackground(scope: CoroutineScope): Any? {
        val request = thirdArg as LoadRequest
        val loader = secondArg as BackgroundLoader
        val deferred =
            scope.async(
                loader.environment.workContext.value,
                block = LoadTaskLambda(loader, request, null, 1) as suspend CoroutineScope.() -> Any?,
            )
        return deferred.await()
    }

    /**
     * Calls the stored two-argument block with the receiving scope and the value in thirdArg, and
     * returns Unit whatever the block returns.
     */
    private suspend fun runScopedBlock(scope: CoroutineScope): Any? {
        val block = secondArg as suspend (CoroutineScope, Any?) -> Any?
        block(scope, thirdArg)
        return Unit
    }

    private suspend fun animateToPointer(): Any? {
        val sizeState = secondArg as State<IntSize>
        val target = firstArg as AnimatedPositionTarget
        // The pointer offset is made relative to the target's own current offset. For example, a
        // 200 by 100 size with a relative offset of (10, -5) animates to (110, 45).
        val offset = (thirdArg as State<Offset>).value - target.currentOffset()
        val size = sizeState.value
        // Centers the target on the pointer position.
        val point = Offset(size.width / 2f + offset.x, size.height / 2f + offset.y)
        target.animator.animateTo(target.key, point)
        return Unit
    }

    /**
     * Every Throwable from the block, cancellation included, completes the result exceptionally
     * instead of propagating; a successful run completes it with the block's value, which may be
     * null.
     */
    private suspend fun completeWithResult(scope: CoroutineScope): Any? {
        val result = secondArg as CompletableResult
        val block = thirdArg as suspend (CoroutineScope) -> Any?
        val outcome = runCatching { block(scope) }
        val error = outcome.exceptionOrNull()
        if (error == null) {
            result.complete(outcome.getOrNull())
        } else {
            result.completeExceptionally(error)
        }
        return Unit
    }

    private suspend fun runGestureHandler(handlerScope: Any?): Any? {
        val handler = secondArg as suspend (Any?) -> Any?
        val session = thirdArg as GestureSession
        // The handler receives an adapter that combines the receiver with the gesture session, not
        // the bare receiver.
        handler(SessionScopeAdapter(handlerScope, session, 12))
        return Unit
    }

    private suspend fun runWithActiveScope(activeScope: ActivePointerScope): Any? {
        val session = secondArg as GestureSession
        // The active scope is stored on the session before the block runs, so the block, which
        // receives the session's handler scope, can reach it through the session.
        session.activeScope = activeScope
        val block = thirdArg as suspend (Any?) -> Any?
        block(session.handlerScope)
        return Unit
    }

    private suspend fun collectStateChanges(scope: CoroutineScope): Any? {
        val state = secondArg as State<*>
        // snapshotFlow emits the state's value and then each later change, skipping equal
        // consecutive values. Collection suspends here for as long as the flow runs.
        val changes = snapshotFlow(StateValueLambda(state, 23) as () -> Any?)
        changes.collect(FlowCollectorLambda(thirdArg, scope, 13) as FlowCollector<Any?>)
        return Unit
    }

    /**
     * detectTapGestures keeps handling gestures until its coroutine is cancelled, and the press
     * feedback and tap action share tapState.
     */
    private suspend fun detectTaps(pointerScope: PointerInputScope): Any? {
        val tapState = thirdArg as TapState
        pointerScope.detectTapGestures(
            onPress =
                PressFeedbackLambda(secondArg as PressInteractionState, tapState, null)
                    as suspend PressGestureScope.(Offset) -> Unit,
            onTap = TapActionLambda(tapState, 3) as (Offset) -> Unit,
        )
        return Unit
    }

    private suspend fun forwardFlow(producer: ProducerScope<Any?>): Any? {
        val flow = thirdArg as Flow<Any?>
        val context = secondArg as CoroutineContext
        // With an empty context the flow is collected in place and each value is sent to the
        // producer. Any other context switches to it first, and the forwarding block then does the
        // collecting.
        if (context == EmptyCoroutineContext) {
            flow.collect(ChannelSendCollector(producer, 2) as FlowCollector<Any?>)
        } else {
            withContext(context, FlowForwardLambda(flow, producer, null, 1) as suspend CoroutineScope.() -> Any?)
        }
        return Unit
    }

    /**
     * Reads the pinned flag once: pinned deletes the entry by song id, while unpinned inserts a
     * SONG entry whose subtitle joins artist names with a comma and space, such as "A, B".
     */
    private suspend fun toggleSpeedDial(): Any? {
        val song = secondArg as Song
        val entity = song.song
        val isPinned = (thirdArg as State<Boolean>).value
        val internalDatabase = (firstArg as MusicDatabase).internalDatabase
        if (isPinned) {
            internalDatabase.speedDialDao.delete(entity.id)
        } else {
            internalDatabase.speedDialDao.insert(
                SpeedDialItem(
                    id = entity.id,
                    title = entity.title,
                    subtitle = song.artists.joinToString(", ", transform = ArtistNameLambda(27) as (Any?) -> CharSequence),
                    thumbnailUrl = entity.thumbnailUrl,
                    type = "SONG",
                    explicit = entity.explicit,
                ),
            )
        }
        return Unit
    }

    /**
     * Runs the write block on the IO dispatcher, handing it the producer; this body returns after
     * that block completes.
     */
    private suspend fun writeOnIo(producer: ProducerScope<Any?>): Any? {
        withContext(
            Dispatchers.IO,
            DatabaseWriteLambda(secondArg, thirdArg, producer, null, 18) as suspend CoroutineScope.() -> Any?,
        )
        return Unit
    }

    /**
     * Reads the songs from thirdArg and the playlist from secondArg, upserts the playlist row,
     * stores each song, and rewrites the song map in list order.
     */
    private suspend fun importPlaylist(database: MusicDatabase): Any? {
        val songs = thirdArg as ArrayList<PlaylistItem>
        val info = secondArg as PlaylistInfo
        val existing = database.dao.playlist(info.id).first()
        val time = LocalDateTime.now()
        // An existing row keeps its own bookmark time when it has one; only a new row, or one
        // without a bookmark time, gets the current time.
        val entity =
            existing?.playlist?.let {
                it.copy(
                    name = info.title,
                    lastUpdateTime = time,
                    isEditable = true,
                    bookmarkedAt = it.bookmarkedAt ?: time,
                    thumbnailUrl = info.thumbnailUrl,
                )
            } ?: PlaylistEntity(
                id = info.id,
                name = info.title,
                lastUpdateTime = time,
                isEditable = true,
                bookmarkedAt = time,
                thumbnailUrl = info.thumbnailUrl,
            )
        if (existing == null) {
            database.dao.insert(entity)
        } else {
            database.dao.update(entity)
        }
        for (song in songs) {
            database.insert(song)
        }
        val dao = database.dao
        // Clearing first means a re-import replaces the order rather than appending; positions
        // start at zero, so three songs get 0, 1 and 2.
        dao.clearPlaylist(info.id)
        songs.forEachIndexed { index, song ->
            dao.insert(
                PlaylistSongMap(
                    playlistId = info.id,
                    songId = song.id,
                    position = index,
                    setVideoId = song.setVideoId,
                ),
            )
        }
        database.update(entity.copy(lastUpdateTime = time))
        return Unit
    }

    /**
     * Keeps only the cache files named after a downloaded song's or album's thumbnail hash,
     * deletes the rest, then invalidates the cache.
     */
    private suspend fun cleanImageCache(): Any? {
        val cache = thirdArg as ImageCacheManager
        // Cached image files are named after the SHA-256 hex of their URL.
        val keepPrefixes = LinkedHashSet<String>()
        val songs: List<Song> =
            try {
                (secondArg as MusicDatabase).dao.downloadedSongsByNameAsc().first()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed query ends the cleanup here, so no file is deleted without a keep set.
                return Unit
            }
        for (song in songs) {
            val thumbnailUrl = song.song.thumbnailUrl
            if (thumbnailUrl != null) {
                keepPrefixes.add(thumbnailUrl.encodeUtf8().sha256().hex())
            }
            val album = song.album
            if (album != null) {
                val albumThumbnailUrl = album.thumbnailUrl
                if (albumThumbnailUrl != null) {
                    keepPrefixes.add(albumThumbnailUrl.encodeUtf8().sha256().hex())
                }
            }
        }
        val directory = cache.directory.toFile()
        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    // Files whose names start with "journal" are always kept; any other file is
                    // kept only if its name begins with a kept hash.
                    if (file.isFile && !file.name.startsWith("journal")) {
                        if (keepPrefixes.none { file.name.startsWith(it) }) {
                            file.delete()
                        }
                    }
                }
            }
        }
        // Invalidation runs whether or not any file was deleted.
        cache.invalidate()
        return Unit
    }

    /**
     * Polls every 500 ms while the scope is active; cancellation ends the loop at the delay or at
     * the next check.
     */
    private suspend fun pollCacheSize(scope: CoroutineScope): Any? {
        while (scope.isActive) {
            delay(500L)
            val sizeState = thirdArg as CacheSizeState
            val stats = (secondArg as ImageCacheManager).stats
            val size =
                synchronized(stats.lock) {
                    stats.refresh()
                    stats.size
                }
            sizeState.update(size)
        }
        return Unit
    }

    private suspend fun emitSyncEvent(): Any? {
        // A missing sender id becomes an empty string in the emitted remote snapshot event.
        val events = (firstArg as SyncCoordinator).events
        events.emit(RemoteSyncEvent((secondArg as SyncEnvelope).senderId ?: "", thirdArg as SyncSnapshot))
        return Unit
    }

    private suspend fun processSyncOperations(): Any? {
        val processor = thirdArg as SyncOperationProcessor
        // Handles operations in order; a failing one is logged and skipped, while cancellation is
        // rethrown and stops the loop.
        for (operation in processor.operations) {
            try {
                processor.processOperation(operation)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Error processing sync operation: $operation")
            }
        }
        return Unit
    }

    private suspend fun pushSyncChange(): Any? {
        (firstArg as SyncOperationProcessor).pushChange(secondArg as String, thirdArg as String)
        return Unit
    }

    /**
     * Calls the handler with secondArg and the press event's position.
     */
    private suspend fun dispatchPress(): Any? {
        val handler = firstArg as suspend (Any?, Long) -> Any?
        handler(secondArg, (thirdArg as PressEvent).position)
        return Unit
    }

    private suspend fun runAfterJoin(scope: CoroutineScope): Any? {
        (secondArg as PendingJob).join()
        val block = thirdArg as suspend (CoroutineScope) -> Any?
        block(scope)
        return Unit
    }

    private suspend fun runSessionTask(): Any? {
        val task = secondArg as SessionTask
        try {
            // onFinish runs even when onStart or the runner throws; if onStart throws, the runner
            // is never called.
            task.onStart?.invoke()
            (thirdArg as SessionRunner).run(task)
        } finally {
            task.onFinish?.invoke()
        }
        return Unit
    }

    /**
     * Notifies the observer that the value has settled, before taking the lock.
     */
    private suspend fun publishPendingValue(): Any? {
        val state = thirdArg as PendingValueState
        state.observer?.notify(state, StateEvent.SETTLED, state.observerKey)
        val lock = state.lock
        lock.lock()
        try {
            // Under the lock, the current value becomes the last value and resumes any waiting
            // continuation. The waiter is cleared so the same continuation is never resumed twice,
            // which would throw.
            state.lastValue = state.current.value
            state.waiter?.resume(state.current.value)
            state.waiter = null
        } finally {
            lock.unlock(null)
        }
        return Unit
    }

    private suspend fun syncTableTriggers(connection: DatabaseConnection): Any? {
        // Returns at once inside an open transaction, leaving needsSync untouched for a later
        // call.
        if (connection.isInTransaction()) {
            return Unit
        }
        val controller = thirdArg as TableSyncController
        val states = controller.tableStates
        val syncLock = states.syncLock
        syncLock.lock()
        try {
            // Marks a sync as running for the whole block; the inner finally clears it even when
            // the transaction throws.
            states.syncInProgress = true
            val ops: Array<TableObserveOp>? =
                states.countLock.withLock {
                    // Turns observer counts into per-table operations and clears needsSync. For
                    // example, counts [2, 0] with observed flags [false, true] give [ADD, REMOVE],
                    // while counts [1, 0] with [true, false] give only NO_OP, so null is returned
                    // and no transaction runs.
                    if (states.needsSync) {
                        states.needsSync = false
                        val length = states.observerCounts.size
                        var changed = false
                        val result =
                            Array(length) { i ->
                                val observed = states.observerCounts[i] > 0L
                                if (observed != states.tableObserved[i]) {
                                    // The observed flag is updated here, under the count lock,
                                    // before the triggers are actually changed in the transaction
                                    // below.
                                    states.tableObserved[i] = observed
                                    changed = true
                                    if (observed) TableObserveOp.ADD else TableObserveOp.REMOVE
                                } else {
                                    TableObserveOp.NO_OP
                                }
                            }
                        if (changed) result else null
                    } else {
                        null
                    }
                }
            try {
                if (ops != null && ops.isNotEmpty()) {
                    // Trigger changes run in one immediate transaction, which takes the write lock
                    // at its start.
                    connection.withTransaction(
                        TransactionType.IMMEDIATE,
                        SyncTriggersLambda(ops, controller, connection, null),
                    )
                }
            } finally {
                states.syncInProgress = false
            }
        } finally {
            syncLock.unlock()
        }
        return Unit
    }

    /**
     * Prunes update downloads older than a day, publishes UpdateStore's loaded value to the state
     * in thirdArg, then checks pending updates only when the flag in secondArg is true.
     */
    private suspend fun cleanOldUpdates(): Any? {
        val context = firstArg as Context
        val updatesDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "vivi_updates")
        if (updatesDir.exists() && updatesDir.isDirectory) {
            // Downloads older than a day are removed.
            val cutoff = System.currentTimeMillis() - 86400000L
            // The cutoff is now minus 86400000 ms (24 × 60 × 60 × 1000).
            val files = updatesDir.listFiles(StaleFileFilter(cutoff))
            if (files != null) {
                for (file in files) {
                    file.delete()
                }
            }
        }
        (thirdArg as MutableState<Any?>).value = UpdateStore.load(context)
        if ((secondArg as State<Boolean>).value) {
            AppUtils.checkPendingUpdates(context, UpdateNotificationLambda(context, 1), UpdateCallbackLambda(26))
        }
        return Unit
    }

    /**
     * Fetches the release list, then delegates for other repositories, offers a newer nightly run,
     * offers a newer release build, or reports up to date. Its reports and errors reach the
     * callbacks in secondArg and thirdArg on the main dispatcher.
     */
    private suspend fun checkForUpdates(): Any? {
        val context = firstArg as Context
        val onResult = secondArg
        val onError = thirdArg
        try {
            val updateRepo = AppUtils.getUpdateRepo(context)
            val releasesUrl = URL("https://api.github.com/repos/$updateRepo/releases")
            val json =
                releasesUrl.openStream()
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
            // Invalid JSON throws here and reaches the outer catch, which reports through the
            // error callback.
            val releases = JSONArray(json)

            val sharedPref = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
            // Beta updates count as on when the setting was never stored.
            val enableBetaUpdates = sharedPref.getBoolean("beta_updates", true)
            val nightlyNotes = ArrayList<String>()

            // Any repository other than the one named here is handled by AppUtils.checkForUpdate
            // with the fixed version string and both callbacks.
            if (AppUtils.getUpdateRepo(context) != "example-owner/example-player") {
                AppUtils.checkForUpdate(
                    context,
                    "6.0.8.5",
                    onResult,
                    onError,
                )
                return Unit
            }

            // Only with beta updates on is the nightly check made, and a returned run takes
            // precedence over every release.
            val latestRun = if (enableBetaUpdates) checkNightly(context, nightlyNotes, Charsets.UTF_8) else null

            if (latestRun != null) {
                val runNumber = latestRun.getInt("run_number")
                val updatedAt = latestRun.getString("updated_at")
                val tag = "nightly-r$runNumber"
                val sections = ArrayList<ChangelogSection>()
                // With no headlines gathered, the run's own first non-blank commit line becomes
                // one note, such as "r42: Fix crash"; a missing head_commit gives the default
                // text.
                if (nightlyNotes.isEmpty()) {
                    val message =
                        latestRun.optJSONObject("head_commit")?.optString("message")
                            ?: "New features and bug fixes"
                    val firstLine = message.lineSequence().firstOrNull { !it.isBlank() }
                    nightlyNotes.add("r$runNumber: ${firstLine ?: message}")
                }
                sections.add(ChangelogSection(context.getString(R.string.changelog), nightlyNotes))
                val date = AppUtils.formatReleaseDate(updatedAt)
                val downloadUrl =
                    "https://nightly.link/" + AppUtils.getUpdateRepo(context) +
                        "/workflows/nightly.yml/main/vivi-music-gms-nightly.zip"
                withContext(
                    Dispatchers.Main,
                    NightlyUpdateLambda(onResult, tag, sections, date, downloadUrl, null, 7)
                        as suspend CoroutineScope.() -> Any?,
                )
                return Unit
            }

            var newestStable: JSONObject? = null
            var newestRelease: JSONObject? = null
            // Takes the first release in list order with an .apk asset as newestRelease, and the
            // first such non-prerelease as newestStable.
            for (i in 0 until releases.length()) {
                val candidate = releases.getJSONObject(i)
                val isPrerelease = candidate.optBoolean("prerelease")
                val candidateAssets = candidate.optJSONArray("assets")
                var hasApk = false
                if (candidateAssets != null) {
                    for (j in 0 until candidateAssets.length()) {
                        if (candidateAssets.getJSONObject(j).optString("name").endsWith(".apk", ignoreCase = true)) {
                            hasApk = true
                            break
                        }
                    }
                }
                if (newestRelease == null && hasApk) {
                    newestRelease = candidate
                }
                if (newestStable == null && !isPrerelease && hasApk) {
                    newestStable = candidate
                }
                // Stops once the needed pick exists. With beta off and [prerelease, stable], both
                // with apks, the loop breaks at the second entry.
                if (newestRelease != null && (newestStable != null || enableBetaUpdates)) {
                    break
                }
            }
            val release = if (enableBetaUpdates) newestRelease else newestStable

            if (release != null) {
                val tagName = release.getString("tag_name")
                val publishedAt = release.optString("published_at")
                val currentVersion = AppUtils.normalizeVersion("6.0.8.5")
                val isSameVersion = currentVersion == AppUtils.normalizeVersion(tagName)
                var isNewer = !isSameVersion
                var currentRelease: JSONObject? = null
                for (i in 0 until releases.length()) {
                    val candidate = releases.getJSONObject(i)
                    if (AppUtils.normalizeVersion(candidate.getString("tag_name")) == currentVersion) {
                        currentRelease = candidate
                        break
                    }
                }
                // Parseable publish times for both releases replace the tag comparison with a date
                // comparison.
                if (currentRelease != null && !publishedAt.isBlank()) {
                    val currentPublishedAt = currentRelease.optString("published_at")
                    if (!currentPublishedAt.isBlank()) {
                        try {
                            isNewer = OffsetDateTime.parse(publishedAt).isAfter(OffsetDateTime.parse(currentPublishedAt))
                        } catch (e: Exception) {
                            // Unparseable dates keep the version comparison.
                        }
                    }
                }

                val isBetaBuild = "6.0.8.5".contains("b")
                val isPrerelease = release.optBoolean("prerelease")
                // With beta off, a stable pick is also offered when this build contains "b" or the
                // tags differ, even if it is not dated later.
                val shouldUpdate =
                    if (!isNewer && !enableBetaUpdates && (isBetaBuild && !isPrerelease || !isSameVersion && !isPrerelease)) {
                        true
                    } else {
                        isNewer
                    }

                if (shouldUpdate) {
                    val releaseTag = release.getString("tag_name")
                    val sections = ArrayList<ChangelogSection>()
                    val description = Ref.ObjectRef<String?>()
                    val image = Ref.ObjectRef<String?>()
                    var changelogLoaded = false
                    try {
                        val repo = AppUtils.getUpdateRepo(context)
                        val now = System.currentTimeMillis()
                        // The timestamp query parameter gives each fetch a different URL.
                        val changelogJson =
                            URL("https://github.com/$repo/releases/download/$releaseTag/changelog.json?t=$now")
                                .openStream()
                                .bufferedReader(Charsets.UTF_8)
                                .use { it.readText() }
                        val changelog = JSONObject(changelogJson)
                        description.element = changelog.optString("description").ifEmpty { null }
                        image.element = changelog.optString("image").ifEmpty { null }
                        val entries = changelog.getJSONArray("changelog")
                        for (i in 0 until entries.length()) {
                            val entry = entries.getJSONObject(i)
                            val title = entry.optString("title", "")
                            val entryDescription = entry.optString("description").takeUnless { it.isBlank() }
                            val items = entry.optJSONArray("items")
                            val itemList = ArrayList<String>()
                            if (items != null) {
                                for (j in 0 until items.length()) {
                                    itemList.add(items.getString(j))
                                }
                            }
                            val blocks = entry.optJSONArray("blocks")
                            val blockList =
                                if (blocks != null) {
                                    (0 until blocks.length()).mapTo(ArrayList()) {
                                        AppUtils.parseChangelogBlock(blocks.getJSONObject(it))
                                    }
                                } else {
                                    null
                                }
                            sections.add(ChangelogSection(title, itemList, entryDescription, blockList))
                        }
                        // Reached only when every changelog entry has been parsed; otherwise the
                        // release body below supplies the lines.
                        changelogLoaded = true
                    } catch (e: Exception) {
                        // Without a usable changelog.json the release body is used.
                    }
                    if (!changelogLoaded) {
                        val body = release.optString("body", context.getString(R.string.no_changelog_available))
                        val lines = body.split("\n").filter { !it.isBlank() }
                        sections.add(ChangelogSection(context.getString(R.string.changelog), lines))
                    }

                    val date = AppUtils.formatReleaseDate(release.getString("published_at"))
                    val assets = release.getJSONArray("assets")
                    val sizeText = Ref.ObjectRef<String>()
                    sizeText.element = ""
                    val downloadUrl = Ref.ObjectRef<String>()
                    downloadUrl.element = ""
                    val assetObjects = (0 until assets.length()).map { assets.getJSONObject(it) }
                    // Prefers vivi-gms.apk, then vivi.apk, then any name ending in .apk.
                    val apk =
                        assetObjects.firstOrNull { it.getString("name") == "vivi-gms.apk" }
                            ?: assetObjects.firstOrNull { it.getString("name") == "vivi.apk" }
                            ?: assetObjects.firstOrNull { it.getString("name").endsWith(".apk", ignoreCase = true) }
                    if (apk != null) {
                        // Bytes are shown as MiB with one decimal in the default locale, so
                        // 15728640 gives 15.0.
                        sizeText.element = String.format("%.1f", apk.getLong("size") / 1048576.0)
                        downloadUrl.element = apk.getString("browser_download_url")
                    }
                    // Without a download URL, control falls through to the up-to-date report.
                    if (downloadUrl.element.length > 0) {
                        withContext(
                            Dispatchers.Main,
                            ReleaseUpdateLambda(onResult, releaseTag, sections, sizeText, date, description, image, downloadUrl, null)
                                as suspend CoroutineScope.() -> Any?,
                        )
                        return Unit
                    }
                }
            }

            withContext(Dispatchers.Main, UpToDateLambda(onResult, null, 13) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            // Any failure, including the network fetch or JSON parsing, is logged and sent to the
            // error callback on the main dispatcher.
            Log.e("UpdateCheck", "Error checking for updates: ${e.message}", e)
            withContext(Dispatchers.Main, UpdateErrorLambda(onError, null, 1) as suspend CoroutineScope.() -> Any?)
        }
        return Unit
    }

    /**
     * Returns the newest successful nightly run when it is newer than the installed build, adding
     * the commit headlines of newer runs to [nightlyNotes].
     */
    private suspend fun checkNightly(
        context: Context,
        nightlyNotes: ArrayList<String>,
        charset: Charset,
    ): JSONObject? {
        // A failure before a run is chosen returns null; a failure while collecting notes still
        // returns the chosen run.
        var latestRun: JSONObject? = null
        try {
            val updateRepo = AppUtils.getUpdateRepo(context)
            val runsUrl =
                URL("https://api.github.com/repos/$updateRepo/actions/workflows/nightly.yml/runs?status=success&per_page=100")
            val runsJson =
                runsUrl.openStream()
                    .bufferedReader(charset)
                    .use { it.readText() }
            val json = JSONObject(runsJson)
            val runs = json.optJSONArray("workflow_runs") ?: return null

            if (runs.length() <= 0) return null

            val candidate = runs.getJSONObject(0)
            val updatedAt = candidate.getString("updated_at")
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // Only whole-second timestamps ending in Z parse; any other form throws and yields
            // null.
            val dateTime = LocalDateTime.parse(updatedAt, dateFormatter)
            val runTimeMillis = dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val lastModified = packageInfo.lastUpdateTime
            val updateSharedPref =
                context.getSharedPreferences("update_settings", Context.MODE_PRIVATE)

            val lastInstalledRunNumber = updateSharedPref.getInt("last_installed_nightly_run", -1)
            val currentRunNumber = candidate.getInt("run_number")

            // A stored run number compares run numbers. Otherwise the run must come more than
            // 300000 ms (five minutes) after the package's last update time.
            val isNewer =
                if (lastInstalledRunNumber != -1) {
                    currentRunNumber > lastInstalledRunNumber
                } else {
                    runTimeMillis > lastModified + 5 * 60 * 1000
                }
            if (!isNewer) {
                return null
            }

            latestRun = candidate
            for (i in 0 until runs.length()) {
                val run = runs.getJSONObject(i)
                val runNumber = run.optInt("run_number", -1)
                // With a stored run number, only higher run numbers add notes; without one, the
                // first 15 runs do.
                val include = if (lastInstalledRunNumber != -1) runNumber > lastInstalledRunNumber else i < 15
                if (include) {
                    val message = run.optJSONObject("head_commit")?.optString("message")
                    if (message != null && !message.isBlank()) {
                        val firstLine = message.lineSequence().firstOrNull { !it.isBlank() } ?: message
                        nightlyNotes.add("r$runNumber: $firstLine")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("UpdateCheck", "Error checking nightly updates: ${e.message}", e)
        }
        return latestRun
    }

    /**
     * Subscribes a listener that sends each client event into the producer. awaitClose suspends
     * until the channel closes or the producer is cancelled, then runs the unsubscribe block with
     * the same listener.
     */
    private suspend fun listenForClientEvents(producer: ProducerScope<Any?>): Any? {
        val binding = secondArg as ClientBinding
        val listener = ChannelSendLambda(2, producer)
        (binding.client as ServiceClient).subscribe(thirdArg as Context, DefaultOptionsLambda(2), listener)
        producer.awaitClose(UnsubscribeLambda(binding, listener, 8) as () -> Unit)
        return Unit
    }

    private suspend fun evaluateConstraints(): Any? {
        val workSpec = secondArg as WorkSpec
        val tracker = firstArg as ConstraintsTracker
        // Only controllers that constrain this work spec are tracked; their flows are combined,
        // and distinctUntilChanged drops repeated combined states before the collector sees them.
        val activeControllers = tracker.controllers.filter { it.hasConstraint(workSpec) }
        val flows = activeControllers.map { it.track(workSpec.constraints) }
        val combined = CombinedConstraintFlow(flows.toList().toTypedArray(), 1).distinctUntilChanged()
        combined.collect(FlowCollectorLambda(thirdArg, workSpec, 17) as FlowCollector<Any?>)
        return Unit
    }

    private suspend fun runExpeditedWork(): Any? {
        val worker = secondArg as WorkerInstance
        val runContext = firstArg as WorkerRunContext
        val appContext = runContext.appContext
        val workSpec = runContext.workSpec
        val taskExecutor = runContext.taskExecutor
        // Expedited work below API level 31 (Android 12) first runs the foreground update on the
        // task executor's main thread executor, and only then starts the worker.
        if (workSpec.expedited && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val executor = taskExecutor.mainThreadExecutor
            withContext(
                executor.asCoroutineDispatcher(),
                ForegroundUpdateLambda(worker, workSpec, thirdArg, appContext, null, 1)
                    as suspend CoroutineScope.() -> Any?,
            )
        }
        WorkLogger.get()
        // Starts the work and returns the value awaited from its result.
        return WorkerAwaiter.await(worker.startWork(), worker)
    }

    private suspend fun probeNetwork(): Any? {
        val connectivityManager = (thirdArg as NetworkMonitor).connectivityManager
        // Returns the probe's success value, or null when the result holds a failure.
        return NetworkProbe.probe(firstArg as String, secondArg as ProbeConfig, connectivityManager).getOrNull()
    }
}
