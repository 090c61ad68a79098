/*
 * Runs many unrelated one-step suspend blocks through one SuspendLambda class: caseIndex picks the
 * block and four untyped fields hold its captures. invoke calls create, which copies the template
 * onto the given completion and runs invokeSuspend on that copy; for kinds 1, 6, 7 and 11 the copy
 * also gets the block's argument in mutableCapture. invokeSuspend is not a suspend function, so
 * each case casts its fields back, rethrows a failed result and finishes in one call. Field layout
 * differs by kind, so a constructor, its create branch and its casts must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.SwipeToDismissBoxState as SwipeState
import androidx.compose.material3.SwipeToDismissBoxValue as SwipeValue
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ShuffleOrder

import com.music.innertube.models.SongItem
import com.music.innertube.pages.ArtistItemsPage
import com.music.innertube.pages.ArtistPage
import com.music.innertube.pages.ArtistSection
import com.music.vivi.db.entities.PlaylistEntity
import unnamed.AlbumHolder as Album
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.queues.ListQueue
import com.vivi.music.desktop.R

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The build holds kinds 0 (a song onto a library playlist), 1 (the liked songs page's songs handed to a playlist), 2 (the artist page's songs played), 3 (visualizer bands), 5 (lyrics providers' order), 7 (the restored settings' import), 8 (the library playlist's song drag hands the list on), 9 and 17 (custom fonts), 10 (an account playlist saved into the library, or its bookmark toggled), 12 (the library playlist's song move), 4 (a list put into a state, two flags cleared), 13 (the Metro lyrics style), 14 (the toast at the end of a playlist's sync to the account), 15 (a queue move, shuffle-aware) and 16 (a queue row swiped away); 6 (an EventSource's events collected, an observer started), 11 (per-album and per-song tasks into shared results).

@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the instance's life; create, invoke and invokeSuspend all branch on it. An index
     * with no branch of its own falls to the else cases, and create copies such an instance as
     * kind 17, so it runs the font branch.
     */
    val caseIndex: Int
    /**
     * A var because create writes the block's argument here after building the copy for kinds 1,
     * 6, 7 and 11. The other kinds set it once from a constructor, and the three-capture and kind
     * 11 constructors leave it null until create fills it.
     */
    var mutableCapture: Any? = null
    /**
     * The three val captures hold a different type in each kind; the casts at the top of each
     * invokeSuspend branch are the only record of which is which.
     */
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
        // Kind 8 layout: reorder state in mutableCapture, the list consumer in firstCapture, the
        // pending flag in secondCapture and the items in thirdCapture, which is the order create's
        // kind 8 branch reads them back in.
        caseIndex = 8
        mutableCapture = reorderState
        firstCapture = onReorder
        thirdCapture = items
        secondCapture = pendingReorder
    }

    /**
     * Kind 12 layout: reorder state in firstCapture, the pending (from, to) move in secondCapture,
     * the database in mutableCapture and the view model in thirdCapture, unlike kind 8's use of
     * the same fields.
     */
    constructor(
        reorderState: ReorderState,
        pendingMove: MutableState<*>,
        database: MusicDatabase,
        viewModel: PlaylistViewModel,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 12
        firstCapture = reorderState
        secondCapture = pendingMove
        mutableCapture = database
        thirdCapture = viewModel
    }

    /**
     * Used for kinds whose block takes an argument; create calls it for 1, 6 and 7. mutableCapture
     * stays null here, and create fills it with the value passed to invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, index: Int) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * Used for kinds with four captured values and no argument; create passes all four fields and
     * the index straight through to the copy.
     */
    constructor(captured: Any?, first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, index: Int) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        mutableCapture = captured
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * Kind 11 layout: albums in thirdCapture, songs in firstCapture, results in secondCapture; the
     * scope arrives later through create into mutableCapture.
     */
    constructor(albums: List<*>, songs: List<*>, results: List<*>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 11
        thirdCapture = albums
        firstCapture = songs
        secondCapture = results
    }

    /**
     * Builds the instance that actually runs: a new object holding the same captures and the given
     * completion. The template is never changed, so it can be invoked again, and each run keeps
     * its own continuation. value matters only for kinds 1, 6, 7 and 11, where it becomes
     * mutableCapture; every other branch ignores it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val f: MultiCaseSuspendLambda
        // Branches using the four-capture constructor differ only in the index. Kinds 8, 11 and 12
        // go through their typed constructors, and kinds 1, 6, 7 and 11 add the argument
        // afterwards.
        when (caseIndex) {
            0 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 0)
            }
            1 -> {
                val suspendLambda = MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, completion, 1)
                f = suspendLambda
                // Set after construction because the three-capture constructor has no slot for the
                // argument; kind 1 reads it as the playlist.
                f.mutableCapture = value
            }
            2 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 2)
            }
            3 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 3)
            }
            4 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 4)
            }
            5 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 5)
            }
            6 -> {
                val suspendLambda2 = MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, completion, 6)
                f = suspendLambda2
                // Kind 6 reads this argument as the CoroutineScope its two tasks are launched in.
                f.mutableCapture = value
            }
            7 -> {
                val suspendLambda3 = MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, completion, 7)
                f = suspendLambda3
                // Kind 7 reads this argument as the MutablePreferences being written.
                f.mutableCapture = value
            }
            8 -> {
                // Casts back to the dedicated constructor's types, which stores them in the same
                // fields again. A capture of the wrong type throws ClassCastException here, when
                // the block is invoked, not when the template is built.
                f = MultiCaseSuspendLambda(
                    mutableCapture as ReorderState,
                    firstCapture as ListConsumer,
                    thirdCapture as List<*>,
                    secondCapture as MutableState<*>,
                    completion
                )
            }
            9 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 9)
            }
            10 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 10)
            }
            11 -> {
                // Arguments go in the constructor's order (albums, songs, results), which lands
                // each list back in the field it came from.
                val suspendLambda4 = MultiCaseSuspendLambda(thirdCapture as List<*>, firstCapture as List<*>, secondCapture as List<*>, completion)
                f = suspendLambda4
                // Kind 11 reads this argument as the scope its per-album and per-song jobs are
                // launched in.
                f.mutableCapture = value
            }
            12 -> {
                f = MultiCaseSuspendLambda(
                    firstCapture as ReorderState,
                    secondCapture as MutableState<*>,
                    mutableCapture as MusicDatabase,
                    thirdCapture as PlaylistViewModel,
                    completion
                )
            }
            13 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 13)
            }
            14 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 14)
            }
            15 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 15)
            }
            16 -> {
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 16)
            }
            else -> {
                // Any index without its own branch, 17 included, is copied as 17.
                f = MultiCaseSuspendLambda(mutableCapture, firstCapture, secondCapture, thirdCapture, completion, 17)
            }
        }
        return f
    }

    /**
     * Runs the block start to end on the caller's thread. The copy from create is resumed once
     * with success(Unit), and since no branch suspends, invokeSuspend returns its final value
     * directly.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (caseIndex) {
            // Kind 1's result, the list of song ids, is handed back to the caller instead of being
            // dropped.
            1 -> return (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
            // Kind 11 likewise returns its list of song jobs, so the caller can wait on them.
            11 -> return (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
                // Every other kind's result is discarded, and the caller gets Unit.
                return Unit
            }
        }
    }

    /**
     * Each branch reads its captures and calls throwOnFailure, so a failed resume rethrows before
     * any side effect. It then does its work and returns its value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val database = mutableCapture as MusicDatabase
                result.throwOnFailure()
                try {
                    // A failed insert is only logged. The ids are still added to the playlist
                    // below, so the playlist update does not depend on the insert succeeding.
                    database.insert(firstCapture as SongEntity)
                } catch (e: Exception) {
                    val logger = AppLog.tree
                    logger.tag("Exception inserting song in database:")
                    logger.debug(e.toString())
                }
                // thirdCapture holds the song ids, which are added to the playlist held in
                // secondCapture.
                database.addSongToPlaylist(secondCapture as Playlist, thirdCapture as List<String>)
                return Unit
            }
            1 -> {
                val playlist = mutableCapture as Playlist
                result.throwOnFailure()
                val scope = firstCapture as CoroutineScope
                val handler = secondCapture as PlaylistHandler
                // launch returns at once: the playlist task runs on Dispatchers.IO by itself, and
                // this block does not wait for it before returning.
                scope.launch(
                    Dispatchers.IO,
                    block = PlaylistTaskLambda(playlist, handler, null, 3) as suspend CoroutineScope.() -> Unit
                )
                // The ids are read from the state's current list; songs with ids "a" and "b" give
                // ["a", "b"]. This list is what invoke hands back to the caller.
                return (thirdCapture as MutableState<List<Song>>).value.map { it.song.id }
            }
            2 -> {
                val artistPage = secondCapture as ArtistPage
                val playerConnection = firstCapture as PlayerConnection
                result.throwOnFailure()
                val itemsPage = mutableCapture as ArtistItemsPage?
                if (itemsPage != null && !itemsPage.items.isEmpty()) {
                    val songs = itemsPage.items.filterIsInstance<SongItem>().map { it.toQueueItem() }
                    // filterIsInstance drops every item that is not a SongItem, and the queue is
                    // titled with the artist's name.
                    playerConnection.playQueue(ListQueue(artistPage.artist.title, songs))
                } else {
                    val songs = (thirdCapture as ArtistSection).items.filterIsInstance<SongItem>().map { it.toQueueItem() }
                    // The fallback plays nothing if the section has no songs, leaving the current
                    // queue as it is.
                    if (!songs.isEmpty()) {
                        playerConnection.playQueue(ListQueue(artistPage.artist.title, songs))
                    }
                }
                return Unit
            }
            3 -> {
                result.throwOnFailure()
                val floatArray = mutableCapture as FloatArray
                val lowLevel = firstCapture as MutableFloatState
                val midLevel = secondCapture as MutableFloatState
                val highLevel = thirdCapture as MutableFloatState
                // Each level is one band, or the mean of two, divided by 50. With bands[1] = 25,
                // bands[4] = 30, bands[5] = 50 and bands[8] = 100, low is 0.5, mid is (30 + 50) /
                // 2 / 50 = 0.8 and high is 2.0. Nothing clamps the result, and the array needs at
                // least nine entries or indexing throws.
                lowLevel.floatValue = floatArray[1] / 50f
                midLevel.floatValue = (floatArray[4] + floatArray[5]) / 2f / 50f
                highLevel.floatValue = floatArray[8] / 50f
                return Unit
            }
            4 -> {
                // Puts the list into firstCapture's state, then sets both Boolean states to false;
                // their previous values are not checked.
                result.throwOnFailure()
                (firstCapture as MutableState<Any?>).value = mutableCapture as ArrayList<*>
                val mutableState2 = secondCapture as MutableState<Boolean>
                mutableState2.value = false
                (thirdCapture as MutableState<Boolean>).value = false
                return Unit
            }
            5 -> {
                val options = firstCapture as ProviderOptionList
                result.throwOnFailure()
                val providers = mutableCapture as ArrayList<String>
                val enabled = secondCapture as Set<String>
                // filter keeps the order of the providers list, not of the enabled set. Providers
                // [Kugou, LrcLib, Unison] with enabled {LrcLib, Kugou} give [Kugou, LrcLib].
                val selected = providers.filter { enabled.contains(it) }
                // Cleared before the new entries are added, so afterwards the list holds exactly
                // the enabled providers, with no entries left from an earlier run.
                options.clear()
                val callback = thirdCapture as ProviderSelectionCallback
                val list = selected.map { source ->
                    // Display name of a lyrics provider id; unknown ids are shown as they are
                    val displayName = when (source) {
                        "LrcLib" -> "LrcLib"
                        "Unison" -> "Unison"
                        "BiniLyrics" -> "Bini Lyrics"
                        "BetterLyrics" -> "Better Lyrics"
                        "YouTubeMusic" -> "YouTube Music"
                        "Kugou" -> "KuGou"
                        "YouLyPlus" -> "YouLyPlus"
                        "YouTubeSubtitle" -> "YouTube Subtitle"
                        "Paxsenix" -> "PaxSenix"
                        "Musixmatch" -> "Musixmatch"
                        else -> source
                    }
                    // All options share the one selection callback from thirdCapture. The id keeps
                    // the raw source string and only the display name is prettified; for example,
                    // "Kugou" is shown as "KuGou".
                    LyricsProviderOption(source, displayName, callback)
                }
                options.addAll(list)
                return Unit
            }
            6 -> {
                result.throwOnFailure()
                val coroutineScope = mutableCapture as CoroutineScope
                val source = firstCapture as EventSource
                val handler = secondCapture as EventHandler
                // The collector is launched first. With CoroutineStart.UNDISPATCHED it runs in the
                // current thread up to its first suspension before the second launch happens, so
                // collection is under way before the observer task starts.
                val collectTask = CollectTaskLambda(source, handler, null, 0)
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = collectTask as suspend CoroutineScope.() -> Unit
                )
                val observer = thirdCapture as EventObserver
                // Both children belong to the scope from mutableCapture, so cancelling that scope
                // cancels them. This block returns once both have reached their first suspension
                // or finished.
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SharedTaskLambda(source, observer, null, 2) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            7 -> {
                // thirdCapture carries the imported settings' version name and code, which are
                // consulted only for the versioned string key.
                val versionInfo = thirdCapture as VersionInfo
                val value = secondCapture as String
                val preferences = mutableCapture as MutablePreferences
                result.throwOnFailure()
                // firstCapture is the imported key's name and secondCapture its text value. A name
                // that matches no key falls through every branch, and nothing is written.
                when (firstCapture as String) {
                    PreferenceKeys.booleanKeyOne.name -> {
                        // toBooleanStrictOrNull accepts exactly "true" or "false". Text such as
                        // "True", "1" or "yes" gives null, and the stored value is left unchanged;
                        // the other Boolean keys below follow the same rule.
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyOne] = parsed
                        }
                    }
                    PreferenceKeys.intKey.name -> {
                        // Text that is not a whole Int, such as "1.5" or an out-of-range number,
                        // gives null, and the key is left unchanged.
                        val parsed = value.toIntOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.intKey] = parsed
                        }
                    }
                    PreferenceKeys.stringKeyOne.name -> {
                        // String keys are stored as given, with no check on the text.
                        preferences[PreferenceKeys.stringKeyOne] = value
                    }
                    PreferenceKeys.booleanKeyTwo.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyTwo] = parsed
                        }
                    }
                    PreferenceKeys.stringKeyTwo.name -> {
                        preferences[PreferenceKeys.stringKeyTwo] = value
                    }
                    PreferenceKeys.versionedStringKey.name -> {
                        val localVersion = preferences[PreferenceKeys.localVersionNameKey] ?: ""
                        // Version info counts as missing when the name is empty or the code is
                        // zero or negative.
                        val hasNoVersion = versionInfo.versionName.length == 0 || versionInfo.versionCode <= 0L
                        val sameAsLocal = !hasNoVersion && versionInfo.versionName == localVersion
                        val appliedVersion = preferences[PreferenceKeys.appliedVersionNameKey] ?: ""
                        val appliedCode = preferences[PreferenceKeys.appliedVersionCodeKey] ?: 0L
                        // A version counts as applied when the same name was imported before with
                        // a code at least this one's. Name "b" with code 7 against applied "b" and
                        // 9 is skipped, while code 10 would be taken.
                        val alreadyApplied = !hasNoVersion && versionInfo.versionName == appliedVersion &&
                            versionInfo.versionCode <= appliedCode
                        // Without version info the value is only taken while no timestamp is stored;
                        // otherwise only when it comes from a version not yet seen
                        if (hasNoVersion) {
                            // A missing timestamp reads as 0L, so with no version info the value
                            // is written on a fresh store and skipped once any nonzero timestamp
                            // exists.
                            if ((preferences[PreferenceKeys.fallbackTimestampKey] ?: 0L) == 0L) {
                                preferences[PreferenceKeys.versionedStringKey] = value
                            }
                        } else if (!sameAsLocal && !alreadyApplied) {
                            preferences[PreferenceKeys.versionedStringKey] = value
                            // Recording the name and code means a repeat import of the same
                            // version skips this key through alreadyApplied above.
                            preferences[PreferenceKeys.appliedVersionNameKey] = versionInfo.versionName
                            preferences[PreferenceKeys.appliedVersionCodeKey] = versionInfo.versionCode
                        }
                    }
                    PreferenceKeys.stringKeyThree.name -> {
                        preferences[PreferenceKeys.stringKeyThree] = value
                    }
                    PreferenceKeys.stringKeyFour.name -> {
                        preferences[PreferenceKeys.stringKeyFour] = value
                    }
                    PreferenceKeys.stringKeyFive.name -> {
                        preferences[PreferenceKeys.stringKeyFive] = value
                    }
                    PreferenceKeys.stringKeySix.name -> {
                        preferences[PreferenceKeys.stringKeySix] = value
                    }
                    PreferenceKeys.booleanKeyThree.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyThree] = parsed
                        }
                    }
                    PreferenceKeys.stringKeySeven.name -> {
                        preferences[PreferenceKeys.stringKeySeven] = value
                    }
                    PreferenceKeys.booleanKeyFour.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyFour] = parsed
                        }
                    }
                    PreferenceKeys.floatKey.name -> {
                        // toFloatOrNull accepts forms such as "1.5" or "2"; text it cannot parse
                        // leaves the key unchanged.
                        val parsed = value.toFloatOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.floatKey] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyFive.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyFive] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeySix.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeySix] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeySeven.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeySeven] = parsed
                        }
                    }
                    PreferenceKeys.stringKeyEight.name -> {
                        preferences[PreferenceKeys.stringKeyEight] = value
                    }
                    PreferenceKeys.booleanKeyEight.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyEight] = parsed
                        }
                    }
                    PreferenceKeys.stringKeyNine.name -> {
                        preferences[PreferenceKeys.stringKeyNine] = value
                    }
                    PreferenceKeys.booleanKeyNine.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyNine] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyTen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyTen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyEleven.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyEleven] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyTwelve.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyTwelve] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyThirteen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyThirteen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyFourteen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyFourteen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyFifteen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyFifteen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeySixteen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeySixteen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeySeventeen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeySeventeen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyEighteen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyEighteen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyNineteen.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyNineteen] = parsed
                        }
                    }
                    PreferenceKeys.booleanKeyTwenty.name -> {
                        val parsed = value.toBooleanStrictOrNull()
                        if (parsed != null) {
                            preferences[PreferenceKeys.booleanKeyTwenty] = parsed
                        }
                    }
                }
                // This branch only edits the MutablePreferences it was given; nothing here saves
                // them.
                return Unit
            }
            8 -> {
                val pendingReorder = secondCapture as MutableState<Boolean>
                result.throwOnFailure()
                // The consumer is called only once the drag has ended and a reorder is pending, so
                // nothing is handed on mid-drag. toList passes a copy, so later changes to the
                // items do not reach what the consumer received.
                if (!(mutableCapture as ReorderState).isDragging && pendingReorder.value) {
                    (firstCapture as ListConsumer).invoke((thirdCapture as List<*>).toList())
                    // Cleared after the hand-off, so each drop calls the consumer once, even if
                    // this block runs again with the same state.
                    pendingReorder.value = false
                }
                return Unit
            }
            9 -> {
                val context = mutableCapture as Context
                result.throwOnFailure()
                try {
                    val openInputStream: InputStream? = context.contentResolver.openInputStream(firstCapture as Uri)
                    val filesDir = context.filesDir
                    // The file name is fixed, so each import overwrites the previous custom font
                    // in the app's files directory.
                    val file = File(filesDir, "custom_font.ttf")
                    // use closes the output stream and then the input stream, even when the copy
                    // throws.
                    openInputStream.use {
                        FileOutputStream(file).use { fileOutputStream ->
                            if (openInputStream != null) {
                                openInputStream.copyTo(fileOutputStream)
                            }
                        }
                    }
                    (secondCapture as StringConsumer).invoke(file.absolutePath)
                    (thirdCapture as StringConsumer).invoke("custom")
                } catch (e2: Exception) {
                    // Any failure, from opening the Uri to copying, skips both consumers. The path
                    // and the "custom" choice are handed on only after the copy finishes.
                    e2.printStackTrace()
                }
                return Unit
            }
            10 -> {
                result.throwOnFailure()
                val playlistState = firstCapture as MutableState<Playlist?>
                val entity: PlaylistEntity? = playlistState.value?.playlist
                val database = mutableCapture as MusicDatabase
                // A null playlist state, or a playlist with no entity, goes to the creator branch;
                // an existing entity goes to the state branch. Each runs inside a database
                // transaction.
                if (entity == null) {
                    val creator = secondCapture as PlaylistCreator
                    val scope = thirdCapture as CoroutineScope
                    database.transaction(DatabaseTaskLambda(creator, scope, 23))
                } else {
                    database.transaction(StateTaskLambda(playlistState, 4))
                }
                return Unit
            }
            11 -> {
                val scope = mutableCapture as CoroutineScope
                result.throwOnFailure()
                val albums = thirdCapture as List<Album>
                val results = secondCapture as List<*>
                // Launches one IO job per album, each given the shared results list. These jobs
                // are not kept.
                albums.map { album ->
                    scope.launch(
                        Dispatchers.IO,
                        block = SharedTaskLambda(album, results, null, 19) as suspend CoroutineScope.() -> Unit
                    )
                }
                val songs = firstCapture as List<Song>
                // Launches one IO job per song, writing into the same results list. The list of
                // these jobs is the block's result, which invoke returns to the caller; the album
                // jobs are not in it.
                return songs.map { song ->
                    scope.launch(
                        Dispatchers.IO,
                        block = SongTaskLambda(song, results, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            12 -> {
                val pendingMove = secondCapture as MutableState<Pair<Int, Int>?>
                result.throwOnFailure()
                // A move is applied only after the drag ends. A move recorded during a drag stays
                // pending until a later run sees isDragging false.
                if (!(firstCapture as ReorderState).isDragging) {
                    val move = pendingMove.value
                    if (move != null) {
                        val database = mutableCapture as MusicDatabase
                        val viewModel = thirdCapture as PlaylistViewModel
                        val from = move.first
                        val to = move.second
                        // The local move runs first, in a database transaction; from and to are
                        // passed as stored, with no clamping.
                        database.transaction(MoveTaskLambda(viewModel, from, to, 0))
                        val playlist = viewModel.playlist.value
                        // Only a playlist with a browseId is also synced remotely. The sync runs
                        // in the view model's scope on Dispatchers.IO, so it lives as long as the
                        // view model, not this block.
                        if (playlist?.playlist?.browseId != null) {
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = SyncMoveTaskLambda(database, viewModel, from, to, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Cleared whether or not a sync was started, so each move is applied once.
                        pendingMove.value = null
                    }
                }
                return Unit
            }
            13 -> {
                val currentLine = firstCapture as MutableIntState
                result.throwOnFailure()
                val styleState = mutableCapture as LyricsStyleState
                // Copies the current line index to thirdCapture only in the Metro style, only when
                // a line is set (-1 is skipped), and only when the Boolean in secondCapture is
                // true. Otherwise thirdCapture keeps its value.
                if (styleState.value == LyricsStyle.METRO_LYRICS && currentLine.intValue != -1 &&
                    (secondCapture as MutableState<Boolean>).value
                ) {
                    (thirdCapture as MutableIntState).intValue = currentLine.intValue
                }
                return Unit
            }
            14 -> {
                result.throwOnFailure()
                val syncedCount = mutableCapture as Ref.IntRef
                val songs: State<List<*>> = secondCapture as MutableState<List<*>>
                val context = firstCapture as Context
                // Success is shown only when the count in the shared IntRef equals the number of
                // songs. Ten of ten shows the short success toast; eight of ten shows the long
                // partial toast with both numbers.
                if (syncedCount.element == songs.value.size) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.sync_completed_success, songs.value.size),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.sync_completed_partial, syncedCount.element, songs.value.size),
                        Toast.LENGTH_LONG
                    ).show()
                }
                (thirdCapture as MutableState<Boolean>).value = true
                // Reached after either toast, so the Boolean in thirdCapture is set to true
                // whatever the count.
                return Unit
            }
            15 -> {
                val pendingMove = firstCapture as MutableState<Pair<Int, Int>?>
                result.throwOnFailure()
                if (!(mutableCapture as ReorderState).isDragging) {
                    val move = pendingMove.value
                    if (move != null) {
                        val playerConnection = secondCapture as PlayerConnection
                        val queueWindows: State<List<QueueWindow>> = thirdCapture as MutableState<List<QueueWindow>>
                        val from = move.first
                        val to = move.second
                        // Moves are 1-based; clamp them to the queue bounds
                        val fromIndex = (from - 1).coerceIn(0, queueWindows.value.lastIndex)
                        val toIndex = (to - 1).coerceIn(0, queueWindows.value.lastIndex)
                        val player: ExoPlayer = playerConnection.player as ExoPlayer
                        if (!player.shuffleModeEnabled) {
                            // Without shuffle the playlist order itself changes, so the media item
                            // moves.
                            player.moveMediaItem(fromIndex, toIndex)
                        } else {
                            // In shuffle mode the move is applied to the shuffle order instead
                            val indices = queueWindows.value.map { it.index }.toMutableList()
                            // indices lists each row's firstPeriodIndex in displayed order. [4, 0,
                            // 3, 1, 2] moved from 2 to 0 becomes [3, 4, 0, 1, 2], and that list
                            // becomes the new shuffle order.
                            indices.add(toIndex, indices.removeAt(fromIndex))
                            // The current time is only the random seed DefaultShuffleOrder keeps
                            // for later insertions; the given order itself is used as it is.
                            player.setShuffleOrder(
                                ShuffleOrder.DefaultShuffleOrder(indices.toIntArray(), System.currentTimeMillis())
                            )
                        }
                        // Cleared in both modes, so the same move is not applied twice.
                        pendingMove.value = null
                    }
                }
                return Unit
            }
            16 -> {
                result.throwOnFailure()
                val swipeValue = (mutableCapture as SwipeState).currentValue
                val removed = thirdCapture as MutableState<Boolean>
                // The first run that sees a dismissed value, in either direction, removes the
                // row's item and sets removed. Later runs while the row is still dismissed do
                // nothing.
                if (!removed.value && (swipeValue == SwipeValue.StartToEnd || swipeValue == SwipeValue.EndToStart)) {
                    removed.value = true
                    val player: ExoPlayer = (firstCapture as PlayerConnection).player as ExoPlayer
                    // The row's firstPeriodIndex is passed to removeMediaItem as the media item
                    // index.
                    player.removeMediaItem((secondCapture as QueueWindow).index)
                }
                // Only a return to Settled clears removed, which lets the next swipe remove again.
                if (swipeValue == SwipeValue.Settled) {
                    removed.value = false
                }
                return Unit
            }
            else -> {
                result.throwOnFailure()
                // Each font in the registry is loaded from the app's assets. A font that fails to
                // load is skipped and keeps whatever typeface it had.
                for (font in (mutableCapture as FontRegistry).fonts.values) {
                    val context = firstCapture as Context
                    val fileName = font.fileName
                    val directory = secondCapture as String
                    val extension = thirdCapture as String
                    val styleName = font.styleName
                    // The path is plain concatenation: directory "a/", file name "b" and extension
                    // ".ttf" give "a/b.ttf". The directory must therefore end with its separator.
                    val path = directory + fileName + extension
                    var typeface: Typeface
                    try {
                        typeface = Typeface.createFromAsset(context.assets, path)
                    } catch (e: Exception) {
                        continue
                    }
                    try {
                        // Matching is case-sensitive: "BoldItalic" gives BOLD_ITALIC and "Italic"
                        // gives ITALIC, but "bold" gives NORMAL.
                        val italic = styleName.contains("Italic", false)
                        val bold = styleName.contains("Bold", false)
                        val style = if (italic && bold) {
                            Typeface.BOLD_ITALIC
                        } else if (italic) {
                            Typeface.ITALIC
                        } else {
                            if (bold) Typeface.BOLD else Typeface.NORMAL
                        }
                        // Typeface.create is called only when the loaded file's own style differs
                        // from the wanted one.
                        if (typeface.style != style) {
                            typeface = Typeface.create(typeface, style)
                        }
                        font.typeface = typeface
                    } catch (e: Exception) {
                        // A font whose style cannot be applied keeps its previous typeface
                    }
                }
                return Unit
            }
        }
    }
}

/** The UI's connection to the player, under the name kind 2 reads it by. */
private typealias PlayerConnection = PlayerHolder

/** A song of the music API as an item of a queue. */
private fun SongItem.toQueueItem() = MediaItemMapper.toMediaItem(this)

/** A row of the queue: a window of the player's timeline, whose first period is its media item. */
private typealias QueueWindow = Timeline.Window

/**
 * The window's first period index, used as its position in the player's list both for removal and
 * for the shuffle order.
 */
private val QueueWindow.index: Int get() = firstPeriodIndex
