/*
 * Packs many unrelated one-argument callbacks into a single Function1: kind chooses the branch,
 * and payload holds the captured object, cast to whatever type that branch needs. The argument p1
 * is cast per branch too, so a kind paired with the wrong payload or argument fails with
 * ClassCastException only when invoked. Many branches act for side effects and return Unit, while
 * others return a value such as a liked SongEntity copy, a traversal action, a log line, a filter
 * result or a consumed scroll amount. Kind 10 creates nested instances of itself to recurse.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package unnamed

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.addOutline

import com.music.innertube.pages.HomePage
import com.music.vivi.db.entities.SongEntity

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder

import java.time.LocalDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.cancel

import androidx.compose.ui.text.input.CommitTextCommand as ba1
import androidx.compose.ui.text.input.SetComposingTextCommand as bx7
import androidx.compose.ui.text.input.SetSelectionCommand as ax7
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as i62
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand as j62
import androidx.compose.ui.text.input.SetComposingRegionCommand as cx7
import androidx.compose.ui.text.input.FinishComposingTextCommand as ox2
import androidx.compose.ui.text.input.DeleteAllCommand as h62

/**
 * Kind values 0 to 28 select a named branch; every other value, negative ones included, reaches
 * the final drag branch, which expects a dd4 payload and a Float argument.
 */
class SwitchedLambda(
    val kind: Int,
    val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 13, so the dl2 given here is the command that gets the " > " marker when commands
     * are logged.
     */
    constructor(dl: dl2, q: q02) : this(13, dl)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Returns whatever the Callable returns; p1 is ignored.
            0 -> (payload as Callable<*>).call()
            1 -> {
                val session = payload as vs1
                val lazyResource = session.j0
                // p1 is an optional failure; a non-null one is wrapped in lx2 and handed to h0.u
                // before cleanup.
                val error = p1 as Throwable?
                if (error != null) {
                    session.h0.u(lx2(error))
                }
                // The lazy resource is closed only if already initialized, so this cleanup never
                // creates it just to close it.
                if (lazyResource.isInitialized()) {
                    (lazyResource.value as sw2).close()
                }
                Unit
            }
            2 -> {
                (payload as xs1).value = p1
                Unit
            }
            3 -> {
                val data = payload as nf6
                yu7.e(p1 as av7, data.X as String)
                Unit
            }
            // p1 becomes the cause of the CancellationException that cancels the SSE session.
            4 -> (payload as DefaultClientSSESession).cancel(kotlinx.coroutines.CancellationException(null, p1 as Throwable))
            // Copies the client config's expectSuccess into the validator config passed as p1.
            5 -> { (p1 as HttpCallValidatorConfig).expectSuccess = (payload as HttpClientConfig<*>).expectSuccess; Unit }
            6 -> {
                // Returns a liked copy stamped with the captured date; the entity passed in is not
                // modified.
                val likedDate = payload as LocalDateTime
                (p1 as SongEntity).copy(liked = true, likedDate = likedDate)
            }
            7 -> o9(7, payload as n94)
            8 -> {
                val cache = payload as ub2
                fz9.a
                cache.l0 = true
                Unit
            }
            9 -> {
                (payload as vb2).m0 = true
                Unit
            }
            10 -> {
                val visitor = payload as yi7
                val node = p1 as xe2
                val action: s89
                // A node whose X.o0 is false has its subtree skipped. Otherwise a pending q0 is
                // visited by a fresh kind-10 instance, and only if that visit continues does a48.z
                // walk it with the same instance.
                if (!node.X.o0) {
                    action = s89.SkipSubtreeAndContinueTraversal
                } else {
                    val pending = node.q0
                    action = s89.ContinueTraversal
                    if (pending != null) {
                        val nested = SwitchedLambda(10, visitor)
                        if (nested.invoke(pending) == action) {
                            a48.z(pending, nested)
                        }
                    }
                    // Both fields are cleared after handling, so a later visit of this node finds
                    // nothing pending; a node with q0 null just continues.
                    node.q0 = null
                    node.p0 = null
                }
                action
            }
            11 -> {
                val block = payload as jg
                val scope = p1 as yv6
                // The low 32 bits of the Long from gq1.u0 are reinterpreted as Float bits, not
                // converted numerically: low bits 0x3F800000 give 1.0f.
                block.invoke(scope, Float.fromBits((gq1.u0(scope, false) and 0xffffffffL).toInt()))
                scope.a()
                Unit
            }
            12 -> {
                val predicate = payload as gm0
                // Only pg2 arguments are tested; any other argument passes as true.
                if (p1 is pg2) predicate.invoke(p1) as Boolean else true
            }
            13 -> {
                val dl = payload as dl2
                val command = p1 as dl2

                // The captured command is marked with " > " and all others get three spaces, so
                // logged lines stay aligned.
                val prefix = if (dl === command) " > " else "   "

                // Commit and set-composing commands log the text length, never the text itself.
                val text = when (command) {
                    is ba1 -> kz3.h(
                        command.text.length, "CommitTextCommand(text.length=", ", newCursorPosition=", command.newCursorPosition, ")"
                    )
                    is bx7 -> kz3.h(
                        command.text.length, "SetComposingTextCommand(text.length=", ", newCursorPosition=", command.newCursorPosition, ")"
                    )
                    is ax7 -> command.toString()
                    is i62 -> command.toString()
                    is j62 -> command.toString()
                    is cx7 -> command.toString()
                    is ox2 -> "FinishComposingTextCommand()"
                    is h62 -> "DeleteAllCommand()"
                    else -> {
                        // Unknown commands are named by the simple class name from nb7.a, with a
                        // placeholder when that name is null.
                        val simpleName = nb7.a(command.javaClass).simpleName
                        "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                }

                prefix + text
            }
            14 -> {
                val vector = payload as kt5
                val content = vector.X
                val size = vector.Z
                var index = 0
                // Each element of vector.X at an index below vector.Z is cast to Disposer and d()
                // is called on it, in index order.
                while (index < size) {
                    (content[index] as Disposer).d()
                    index++
                }
                Unit
            }
            15 -> {
                val transform = payload as k33
                val layout = p1 as za9
                // The layout is rebuilt with a null first argument and the same b to e before
                // transform.a sees it.
                transform.a(za9(null, layout.b, layout.c, layout.d, layout.e)).value
            }
            16 -> {
                val channel = payload as dq0
                // compareAndSet lets only the call that flips cc3.b from false to true send; later
                // calls send nothing while it stays true.
                if (cc3.b.compareAndSet(false, true)) {
                    channel.trySend(Unit)
                }
                Unit
            }
            17 -> {
                val drawNode = payload as gd3
                val scope = p1 as qh2
                val canvas = scope.o0().s()
                // Nothing is drawn when e0 is null.
                drawNode.e0?.invoke(canvas, scope.o0().Z as dd3)
                Unit
            }
            18 -> {
                val state = payload as yd3
                val value = p1 as vf9
                // The state is updated before the optional i callback receives the same value.
                state.g(value)
                state.i?.invoke(value)
                Unit
            }
            19 -> {
                val handle = payload as q88?
                if (handle != null) {
                    (handle as d62).a()
                }
                Unit
            }
            20 -> {
                (payload as lm3).p(p1 as HomePage.Chip)
                Unit
            }
            21 -> (payload as HttpClientEngine).close()
            // prepare runs with an empty configuration block, and its result is installed into the
            // client passed as p1.
            22 -> (payload as HttpClientPlugin<Any, Any>).let { it.install(it.prepare {}, p1 as HttpClient) }
            // p1 becomes the cause of the "Engine failed" cancellation.
            23 -> (payload as wa1).cancel(kotlinx.coroutines.CancellationException("Engine failed", p1 as Throwable))
            24 -> (payload as qc2).dispose()
            // Requires executionContext to be a CompletableJob; it is completed exceptionally with
            // p1.
            25 -> ((payload as HttpRequestBuilder).executionContext as kotlinx.coroutines.CompletableJob).completeExceptionally(p1 as Throwable)
            26 -> {
                val node = payload as PlayerViewModel
                val scope = p1 as androidx.compose.ui.draw.CacheDrawScope
                val fraction = (node.stateHolder.value as androidx.compose.ui.unit.Dp).value
                // The clip height is the line width in pixels; 2 dp at density 2 is 4.
                val insetHeight = scope.density * fraction

                val outlinePath = androidx.compose.ui.graphics.Path()
                // Building the paths inside the cache scope means they are reused by every draw
                // until the size or a state read here changes.
                outlinePath.addOutline(indicatorShape(node).createOutline(scope.size, scope.layoutDirection, scope))

                // Rectangle covering the bottom part of the size, insetHeight tall
                val bottomPath = androidx.compose.ui.graphics.Path()
                // With height 100 and insetHeight 4 the rectangle spans y 96 to 100.
                val top = scope.size.height - insetHeight
                bottomPath.addRect(androidx.compose.ui.geometry.Rect(0.0f, top, scope.size.width, scope.size.height))

                // Intersecting with the shape's outline keeps the bar within the shape's edges
                // instead of a plain full-width strip.
                val clipPath = bottomPath.and(outlinePath)
                scope.onDrawWithContent {
                    drawContent()
                    // Content is drawn first so the bar sits on top; cachedState must be non-null
                    // and hold a Color by draw time.
                    drawPath(clipPath, androidx.compose.ui.graphics.SolidColor((node.cachedState!!.value as androidx.compose.ui.graphics.Color)))
                }
            }
            27 -> {
                val pool = payload as uw3
                val entry = p1 as e56

                val connection = entry.b
                if (connection != null) {
                    // The connection is cleared after closing, so a second call for the same entry
                    // does not close it again.
                    connection.closeConnection()
                    entry.b = null
                }

                val entries = pool.d
                val content = entries.X
                val size = entries.Z
                var index = 0
                // Linear search by equality; -1 means the entry was not found, and then nothing is
                // removed.
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if ((content[index] as tm9) == entry) {
                        break
                    }
                    index++
                }

                if (index >= 0) entries.k(index)

                // pool.b runs whenever the list is empty after this step, even if nothing was
                // removed.
                if (entries.Z == 0) {
                    pool.b.invoke()
                }

                Unit
            }
            28 -> (payload as zc4).d(p1 as Int)
            else -> {
                val dragState = payload as dd4
                // The delta is negated on entry and the consumed amount negated on return, so
                // callers get back the sign they passed.
                var delta = -(p1 as Float)
                var consumed = 0.0f

                // A negative delta proceeds only if d() is true and a positive one only if b() is
                // true; zero always proceeds. When blocked, nothing is consumed and 0 is returned.
                if ((!(delta < 0.0f) || dragState.d()) && (!(delta > 0.0f) || dragState.b())) {
                    if (!(Math.abs(dragState.g) <= 0.5f)) {
                        // Pending scroll over half a pixel on entry is reported through zv3.c, and
                        // the step still continues.
                        zv3.c("entered drag with non-zero pending scroll")
                    }
                    dragState.g += delta
                    // Movement happens only with more than half a pixel pending; smaller amounts
                    // stay in g for the next call, so p1 of 0.3 moves nothing yet reports 0.3
                    // consumed.
                    if (Math.abs(dragState.g) > 0.5f) {
                        val pending = dragState.g
                        val pixels = d65.Q(pending)
                        var target: qc4? = null
                        val next = (dragState.e.value as qc4).h(pixels, !dragState.b)
                        // A move needs a non-null next value and, when c is set, a non-null update
                        // of c; otherwise target stays null and the fallback path runs.
                        if (next != null) {
                            val previous = dragState.c
                            if (previous != null) {
                                val updatedPrevious = previous.h(pixels, true)
                                if (updatedPrevious != null) {
                                    dragState.c = updatedPrevious
                                    target = next
                                }
                            } else {
                                target = next
                            }
                        }

                        if (target != null) {
                            dragState.g(target, dragState.b, true)
                            lr1.F(dragState.r)
                            // k receives the part of pending that was used, pending minus what is
                            // left in g.
                            dragState.k(pending - dragState.g, target)
                        } else {
                            dragState.j?.k()
                            dragState.k(pending - dragState.g, dragState.j())
                        }
                    }
                    // A remainder over half a pixel counts as unconsumed and g is reset: p1 of 10
                    // leaving g at -3 gives delta -7, returned as 7.
                    if (!(Math.abs(dragState.g) <= 0.5f)) {
                        delta -= dragState.g
                        dragState.g = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
        }
    }
}
