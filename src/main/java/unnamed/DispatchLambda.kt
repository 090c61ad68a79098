@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import com.music.vivi.playback.queues.ListQueue
import com.vivi.music.desktop.R
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.music.vivi.db.entities.SongEntity
import androidx.compose.runtime.State
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.pow
import kotlin.math.abs
import unnamed.sheet.ht5
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.internal.composableLambdaInstance
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.listentogether.UserInfo
import androidx.compose.ui.platform.UriHandler

// The merged Function0's branches that the build runs (2: a song's lyrics romanization switched, 5: shuffle, 27: the most played songs shuffled into the queue, 11 and 12: tempo and pitch, 26: the Spotify import; 1: the lyrics page's translation cleared (or asked for again); 7 and 9: the player page's artist and title copied; 14, 21 to 24: a stored song's menu (share, like, library) opened from the history page, and a play swiped out of the history; 10: the player page's album opened, its sheet collapsed to the bar; 17: whether a lazy list scrolls up, for the floating button that hides on scroll; 13: the Listen Together member tapped in the host's list; 19: the update source's releases page opened from the update settings; 20: a guest's copy of the Listen Together room code; 25: a stored song's Play next, sent by id; 15: the devices page's pairing by code; 16: the history page's confirmed Clear; 18: its picked plays deleted; 0: whether a window of indices
// is all loaded in a map; 3: a horizontal swipe past 100 px; 8: a seek position, dragged or the player's; 28: a g42 made of its list, vg6 and rx8); the others wait in src/pending/java/unnamed/DispatchLambda.kt.
/**
 * selectorIndex picks the branch that invoke runs. Each branch casts payload, timeline and window
 * to its own types without checks, so a mismatched argument throws ClassCastException.
 */
class DispatchLambda(
    @JvmField val selectorIndex: Int,
    @JvmField val payload: Any?,
    @JvmField val timeline: Any?,
    @JvmField val window: Any?
) :
    () -> Any? {

    /**
     * This constructor fixes selectorIndex at 28, the branch that passes these three arguments to
     * g42.
     */
    constructor(timeline: List<*>, payload: vg6, window: rx8) : this(28, payload, timeline, window)

    override fun invoke(): Any? {
        val payload = this.payload
        val window = this.window
        val timeline = this.timeline
        return when (this.selectorIndex) {
            26 -> {
                val viewModel = payload as ImportViewModel
                val source = (timeline as State<Set<String>>).value.toList()
                // The previous job is cancelled first, so only one import runs at a time.
                viewModel.importJob?.cancel(null)
                viewModel.importJob = viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ImportTask(viewModel, source, null),
                )
                (window as Function0<*>).invoke()
                Unit
            }

            5 -> {
                val player: ExoPlayer = (payload as PlayerHolder).player as ExoPlayer
                (player as fs2).m(!((window as State<*>).value as Boolean))
                (timeline as Function0<*>).invoke()
                Unit
            }

            11 -> {
                val exoPlayer: ExoPlayer = (payload as PlayerHolder).player as ExoPlayer
                val playbackParameters = PlaybackParameters(
                    (timeline as MutableFloatState).floatValue,
                    2f.pow((window as MutableIntState).intValue / 12f)
                )
                exoPlayer.playbackParameters = playbackParameters
                Unit
            }

            12 -> {
                (timeline as MutableFloatState).floatValue = 1.0f
                (window as MutableIntState).intValue = 0
                (payload as Function0<*>).invoke()
                Unit
            }

            1 -> {
                // The stored lyrics are only rewritten when the flag is true. Otherwise only
                // onDisabled fires.
                if ((window as State<*>).value as Boolean) {
                    val entity = (payload as Function0<*>).invoke() as LyricsEntity?
                    if (entity != null) {
                        // The first three fields (and the build's sourceUrl) are kept and the last
                        // three, the translation's, are replaced with empty strings.
                        val cleared = entity.copy(
                            entity.component1(),
                            entity.component2(),
                            entity.component3(),
                            entity.sourceUrl,
                            "",
                            "",
                            ""
                        )
                        (timeline as MusicDatabase).query(LyricsEntityAction(cleared, 0))
                        LyricsEvents.flag.j(null, false)
                        LyricsEvents.onEnabled.p(Unit)
                    }
                } else {
                    LyricsEvents.onDisabled.p(Unit)
                }
                Unit
            }

            2 -> {
                val state = timeline as MutableState<Any?>
                // The flag flips before the entity is looked up, so it still toggles when the
                // entity is null.
                state.value = !(state.value as Boolean)
                val entity = (payload as Function0<*>).invoke() as SongEntity?
                if (entity != null) {
                    (window as MusicDatabase).query(LambdaDispatcher(entity, state, 8) as MusicDatabase.() -> Unit)
                }
                Unit
            }

            27 -> {
                (payload as PlayerHolder).playQueue(
                    ListQueue(
                        (timeline as Context).getString(R.string.most_played),
                        ((window as State<*>).value as List<*>)
                            .map {
                                MediaItemMapper.toMediaItem(it as SongHolder)
                            }.shuffled()
                    )
                )
                Unit
            }

            7 -> {
                val context = payload as Context
                (window as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        context.getString(R.string.copied_artist),
                        timeline as AnnotatedString?
                    )
                )
                Toast.makeText(
                    context,
                    context.getString(R.string.copied_artist),
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }

            9 -> {
                val context = payload as Context
                (window as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        context.getString(R.string.copied_title),
                        timeline as String?
                    )
                )
                Toast.makeText(
                    context,
                    context.getString(R.string.copied_title),
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }

            14 -> {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, window as String?)
                }
                (payload as Context).startActivity(Intent.createChooser(shareIntent, null))
                (timeline as Function0<*>).invoke()
                Unit
            }

            21 -> {
                val entity = (payload as SongHolder).song.localToggleLike()
                (timeline as MusicDatabase).query(SongEntityAction(entity, 2))
                (window as SyncUtils).syncSong(entity)
                Unit
            }

            22 -> {
                (payload as Function0<*>).invoke()
                (timeline as MenuActions).show(
                    composableLambdaInstance(-130846540, true, SongMenuContent(window as SongHolder, 1))
                )
                Unit
            }

            23 -> {
                val item = payload as SongHolder
                val song = item.song
                // The remove token is used when the song is already in the library, and the add
                // token otherwise.
                val libraryToken = if (song.inLibrary != null) {
                    song.libraryRemoveToken
                } else {
                    song.libraryAddToken
                }
                if (libraryToken != null) {
                    (window as CoroutineScope).launch(block = LibraryTokenTask(libraryToken, null, 11))
                }
                (timeline as MusicDatabase).query(SongItemAction(item, 3))
                Unit
            }

            24 -> {
                (payload as Function0<*>).invoke()
                (timeline as MusicDatabase).query(
                    EventAction(29, window as Event)
                )
                Unit
            }

            10 -> {
                val mediaMetadata = payload as MediaRequest
                val album = mediaMetadata.album
                if (album != null) {
                    (timeline as PlaylistActions).navigate("album/${album.id}")
                    (window as PlayerSheetState).hide()
                }
                Unit
            }

            13 -> {
                val userInfo = payload as UserInfo
                (timeline as MutableState<Any?>).value = userInfo.userId
                (window as MutableState<Any?>).value = userInfo.username
                Unit
            }

            25 -> {
                (payload as Function0<*>).invoke()
                val id = (window as SongHolder).song.id
                (timeline as SongCommands).events.tryEmit(id)
                Unit
            }

            19 -> {
                val viewModel = payload as ActionViewModel
                val callback = LauncherCallback(window as UriHandler, 3)
                viewModel.viewModelScope.launch(block = ContextTask(viewModel, timeline as Context, callback, null, 2))
                Unit
            }

            20 -> {
                val context = payload as Context
                (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        timeline as String?,
                        window as String?
                    )
                )
                // With a null timeline the template renders as "null copied".
                Toast.makeText(
                    context, "$timeline copied", Toast.LENGTH_SHORT
                ).show()
                Unit
            }

            15 -> {
                val status = payload as SessionStatus?
                val manager = timeline as SessionManager
                // Nothing happens unless both the passed status and the manager's current status
                // are InitialStatus.
                if (status == InitialStatus) {
                    val state = manager.state
                    if (state.value.status == InitialStatus) {
                        while (true) {
                            val value = state.value
                            // The swap is retried against a fresh read until it succeeds, and the
                            // task is launched only after that.
                            if (state.compareAndSet(value, value.copy(status = PendingStatus))) {
                                break
                            }
                        }
                        manager.scope.launch(block = SessionTask(manager, window as String, null, 25))
                    }
                }
                Unit
            }

            17 -> {
                val scrollState = payload as LazyListState
                val firstIndex = timeline as MutableIntState
                val firstOffset = window as MutableIntState
                // True when the first visible index fell below the stored one, or stayed and the
                // offset did not grow: the list scrolls up (or stands).
                if (firstIndex.intValue != scrollState.firstVisibleItemIndex) {
                    firstIndex.intValue > scrollState.firstVisibleItemIndex
                } else {
                    firstOffset.intValue >= scrollState.firstVisibleItemScrollOffset
                }.also {
                    // also runs after the comparison, so the next call compares against these
                    // values.
                    firstIndex.intValue = scrollState.firstVisibleItemIndex
                    firstOffset.intValue = scrollState.firstVisibleItemScrollOffset
                }
            }

            16 -> {
                (payload as CoroutineScope).launch(Dispatchers.IO, block = DatabaseTask(1, null, timeline as MusicDatabase))
                (window as MutableState<Any?>).value = false
                Unit
            }

            18 -> {
                (payload as MusicDatabase).query(
                    StateListAction(
                        2,
                        window as State<*>,
                        timeline as List<*>
                    )
                )
                Unit
            }

            0 -> {
                val items = (payload as j88).d().c
                // The checked range runs from 8 below one position to 12 above another, clamped to
                // the list bounds. With both at 5 and a size of 10, the range is 0..9. An empty
                // list gives an end of -1 and an empty range, so the result is true.
                val start = maxOf(0, g05.i(window as te8<*>) - 8)
                val end = minOf(
                    (window.value as Number).toInt() + 12,
                    (timeline as List<*>).size - 1
                )
                // True when every index in the window around the current one is already present
                (start..end).all { items.containsKey(it) }
            }

            3 -> {
                val drag = payload as gb7
                // A drag counts only past 100 in either direction. An X of -150 invokes window,
                // and an X of 80 invokes nothing.
                if (abs(drag.X) > 100f) {
                    if (drag.X > 0f) (timeline as Function0<*>).invoke()
                    else (window as Function0<*>).invoke()
                }
                // X is reset on every call, so each drag is measured from zero.
                drag.X = 0f
                Unit
            }

            8 ->
                if ((payload as ht5<*>).value as Boolean) ((window as te8<*>).value as Number).toLong()
                else (timeline as oh6).j()

            28 -> g42(timeline as List<*>, payload as vg6, window as rx8)

            else -> error("branch $selectorIndex waits in src/pending")
        }
    }

}
