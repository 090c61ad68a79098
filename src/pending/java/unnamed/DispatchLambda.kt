/*
 * Runs one of many small UI actions, chosen by selectorIndex, that read their inputs from the
 * untyped payload, timeline and window slots. Each branch casts those slots to the types it needs,
 * so a caller must fill them in the order that branch expects, or invoke throws
 * ClassCastException. Branches 6, 17 and 28 return values. All other branches return Unit. Branch
 * 4 depends on node.P0 carried over from earlier calls, and branch 17 rewrites its two int holders
 * on every call.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.media3.exoplayer.ExoPlayer

import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.listentogether.UserInfo
import com.music.vivi.playback.queues.ListQueue
import com.vivi.music.desktop.R

import kotlin.math.abs
import kotlin.math.pow

class DispatchLambda(
    @JvmField val selectorIndex: Int,
    @JvmField val payload: Any?,
    @JvmField val timeline: Any?,
    @JvmField val window: Any?
) :
    () -> Any? {

    /**
     * Fixes selector 28 and puts the list in timeline, vg6 in payload and rx8 in window: the same
     * slots branch 28 reads to build its g42.
     */
    constructor(timeline: List<*>, payload: vg6, window: rx8) : this(28, payload, timeline, window)

    /**
     * Takes window second. A te8 is narrower than the primary constructor's Any?, so a call whose
     * second argument is a te8 binds here and the value lands in window, not payload.
     */
    constructor(selectorIndex: Int, window: te8<*>, payload: Any?, timeline: Any?) :
        this(selectorIndex, payload, timeline, window)

    override fun invoke(): Any? {
        val payload = this.payload
        val window = this.window
        val timeline = this.timeline
        return when (this.selectorIndex) {
            1 -> {
                // The te8 flag chooses between clearing the stored translation and only firing the
                // off event. A null entity from payload skips the write and both events.
                if ((window as te8<*>).value as Boolean) {
                    val entity = (payload as Function0<*>).invoke() as LyricsEntity?
                    if (entity != null) {
                        // Positional copy: the first three components are kept and the next three
                        // parameters get empty strings. The cleared entity goes to the database
                        // before the two events fire.
                        val cleared = entity.copy(
                            entity.component1(),
                            entity.component2(),
                            entity.component3(),
                            "",
                            "",
                            ""
                        )
                        (timeline as LibraryDatabase).query(LyricsEntityAction(cleared, 0))
                        LyricsEvents.flag.j(null, false)
                        LyricsEvents.onEnabled.p(Unit)
                    }
                } else {
                    LyricsEvents.onDisabled.p(Unit)
                }
                Unit
            }

            2 -> {
                val state = timeline as ht5<Any?>
                // The state is flipped before payload is asked for the entity, so it flips even
                // when the entity is null and no database call follows.
                state.value = !(state.value as Boolean)
                val entity = (payload as Function0<*>).invoke() as SongEntity?
                if (entity != null) {
                    (window as LibraryDatabase).query(SongStateAction(entity, state, 8))
                }
                Unit
            }

            4 -> {
                val node = timeline as j36
                // scope is the shared j36.Z0 object, not a fresh one. Payload writes into it, and
                // the fields read below are whatever that call left there.
                val scope = j36.Z0
                (payload as Function1<kg7, *>).invoke(scope)
                val sameShape = node.M0 == scope.n0
                // clipChanged compares the old node.O0. After the store below, node.O0 holds
                // scope.o0, so the test further down uses the new value.
                val clipChanged = node.O0 != scope.o0
                val outline = scope.n0.a(scope.q0, scope.t0, scope.s0)
                scope.w0 = outline
                // A null outline compares as aa7.e, and the same fallback is stored, so a missing
                // outline stays equal to itself on the next call.
                val sameBounds = node.N0 == (outline?.U() ?: aa7.e)
                (window as eb7).X = !sameBounds
                if (!sameShape || clipChanged || !sameBounds) {
                    node.M0 = scope.n0
                    node.O0 = scope.o0
                    node.N0 = scope.w0?.U() ?: aa7.e
                    // node.P0 is false until the first call ends, so v0.G() never runs on a first
                    // call. On later calls it runs when clipChanged is true, or when the new O0 is
                    // true and the shape differs.
                    if (node.P0 && (clipChanged || (node.O0 && !sameShape))) {
                        node.v0.G()
                    }
                }
                node.P0 = true
                Unit
            }

            // Branches 2 (the lyrics romanization switch), 5, 11 and 12 (shuffle, tempo and pitch) and 27 (most played shuffled) are in the build's copy, src/main/java/unnamed/DispatchLambda.kt.

            6 -> {
                val target = payload as z93?
                val buffer = timeline as g68
                val history = window as lc6
                if (target != null) {
                    // Only a non-null target adjusts buffer, through buffer.a(buffer.c(target) -
                    // buffer.t), before the list is read from it.
                    buffer.a(buffer.c(target) - buffer.t)
                }
                val list = k3a.p(buffer, null, buffer.t, null)
                val anchor = a71.e0(list) as bf1?
                val index: Int? = anchor?.b
                var merged: List<*> = history.e(index)
                if (index != null && merged.isNotEmpty()) {
                    val first = a71.U(merged) as bf1
                    val rest = a71.P(1, merged)
                    // The first merged entry is rebuilt as bf1(first.a, null, index): it keeps its
                    // a but takes the anchor's index. It is then joined with the remaining entries
                    // by a71.k0.
                    merged = a71.k0(ui.p(bf1(first.a, null, index)), rest)
                }
                af1(a71.k0(merged, list), history.h())
            }

            7 -> {
                val context = payload as Context
                (window as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        context.getString(R.string.copied_artist),
                        timeline as pq?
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

            10 -> {
                val mediaMetadata = payload as MediaRequest
                val album = mediaMetadata.album
                // Without an album nothing happens. Otherwise the route is built from the album
                // id, and window's b() is called after the navigation.
                if (album != null) {
                    jy5.d(timeline as jy5, "album/${album.id}")
                    (window as dn0).b()
                }
                Unit
            }

            13 -> {
                val userInfo = payload as UserInfo
                (timeline as ht5<Any?>).value = userInfo.userId
                (window as ht5<Any?>).value = userInfo.username
                Unit
            }

            14 -> {
                // The chooser has no title. timeline's callback runs as soon as startActivity
                // returns, not when the user picks a target.
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, window as String?)
                }
                (payload as Context).startActivity(Intent.createChooser(shareIntent, null))
                (timeline as Function0<*>).invoke()
                Unit
            }

            15 -> {
                val status = payload as SessionStatus?
                val manager = timeline as SessionManager
                // Work goes on only when both the passed status and the manager's current status
                // are InitialStatus.
                if (status == InitialStatus) {
                    val state = manager.state
                    if ((state.value as SessionState).status == InitialStatus) {
                        // The loop rereads state.value and repeats until state.h returns true for
                        // that value, without checking status again. k3a.I is called only after
                        // that.
                        while (true) {
                            val value = state.value
                            if (state.h(value, (value as SessionState).copy(status = PendingStatus))) {
                                break
                            }
                        }
                        k3a.I(manager.scope, null, null, SessionTask(manager, window as String, null, 25), 3)
                    }
                }
                Unit
            }

            16 -> {
                // window is set to false right after k3a.I returns; it does not wait for the
                // database task to finish.
                k3a.I(payload as xn1, a22.Y, null, DatabaseTask(1, null, timeline as LibraryDatabase), 2)
                (window as ht5<Any?>).value = false
                Unit
            }

            17 -> {
                val scrollState = payload as jf4
                val firstIndex = timeline as mh6
                val firstOffset = window as mh6
                // Example: a stored index of 5 with a current 3 gives true. With both at 3, a
                // stored offset of 40 and a current 20 gives true, while a current 60 gives false.
                // Both holders are then overwritten, so each call compares against the previous
                // one.
                if (firstIndex.j() != scrollState.h()) {
                    firstIndex.j() > scrollState.h()
                } else {
                    firstOffset.j() >= scrollState.i()
                }.also {
                    firstIndex.k(scrollState.h())
                    firstOffset.k(scrollState.i())
                }
            }

            18 -> {
                (payload as LibraryDatabase).query(
                    StateListAction(
                        2,
                        window as ht5<*>,
                        timeline as List<*>
                    )
                )
                Unit
            }

            19 -> {
                val viewModel = payload as ActionViewModel
                // The callback wraps window with code 3. ContextTask is passed to k3a.I with
                // qj9.a(viewModel) as its first argument.
                val callback = LauncherCallback(window as vm, 3)
                k3a.I(
                    qj9.a(viewModel),
                    null,
                    null,
                    ContextTask(viewModel, timeline as Context, callback, null, 2),
                    3
                )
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
                // timeline is both the clip label and the toast prefix. A null timeline shows as
                // "null copied" through string templating.
                Toast.makeText(
                    context, "$timeline copied", Toast.LENGTH_SHORT
                ).show()
                Unit
            }

            21 -> {
                // The entity returned by toggleLike, not the original song, is both saved and
                // passed to window's ro8.i.
                val entity = (payload as SongItem).song.toggleLike()
                (timeline as LibraryDatabase).query(SongEntityAction(entity, 2))
                (window as ro8).i(entity)
                Unit
            }

            22 -> {
                (payload as Function0<*>).invoke()
                (timeline as MenuState).show(
                    yb1(-130846540, true, SongMenuContent(window as SongItem, 1))
                )
                Unit
            }

            23 -> {
                val item = payload as SongItem
                val song = item.song
                // A song already in the library uses its remove token, otherwise its add token.
                // With no token the launch is skipped, but the database call still runs.
                val libraryToken = if (song.inLibrary != null) {
                    song.libraryRemoveToken
                } else {
                    song.libraryAddToken
                }
                if (libraryToken != null) {
                    k3a.I(window as xn1, null, null, LibraryTokenTask(libraryToken, null, 11), 3)
                }
                (timeline as LibraryDatabase).query(SongItemAction(item, 3))
                Unit
            }

            24 -> {
                (payload as Function0<*>).invoke()
                (timeline as LibraryDatabase).query(
                    EventAction(29, window as Event)
                )
                Unit
            }

            25 -> {
                (payload as Function0<*>).invoke()
                val id = (window as SongItem).song.id
                (timeline as SongCommands).events.n(id)
                Unit
            }

            // The stored list is mapped and then shuffled. shuffled returns a new list, so the
            // state's own list keeps its order.
            27 -> {
                (payload as PlayerController).playQueue(
                    ListQueue(
                        (timeline as Context).getString(R.string.most_played_songs),
                        ((window as ht5<*>).value as List<*>)
                            .map {
                                yr1.O(SongConversions.toMetadata(it as SongItem))
                            }.shuffled()
                    )
                )
                Unit
            }

            28 -> g42(timeline as List<*>, payload as vg6, window as rx8)

            else -> {
                // Any selector not matched above lands here and expects payload to be a u0, which
                // is a View. It removes the timeline listener and drops window from yr1.x(view).a.
                val view: View = payload as u0
                view.removeOnAttachStateChangeListener(timeline as ck)
                yr1.x(view).a.remove(window as cj9)
                Unit
            }
        }
    }

}
