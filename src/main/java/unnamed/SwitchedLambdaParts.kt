// The small types that SwitchedLambda's case bodies read, named as the merged lambda names them.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.EditCommand
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.SendChannel

typealias dl2 = EditCommand
typealias xs1 = MutableState<Any?>
typealias av7 = SemanticsPropertyReceiver
typealias sw2 = java.io.Closeable
typealias dq0 = SendChannel<Unit>
typealias gm0 = (Any?) -> Any?
typealias jg = (yv6, Float) -> Any?
typealias s89 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

class q02

/** A session whose result sink takes the failure and whose lazy resource is closed on shutdown. */
class vs1(@JvmField val h0: Sink, @JvmField val j0: Lazy<Any?>) {
    fun interface Sink { fun u(value: Any?) }
}

/** A failure wrapped as a result value. */
class lx2(@JvmField val cause: Throwable)

/** Holds the description text that kind 3 sets on a semantics receiver. */
class nf6(@JvmField val X: Any?)

object yu7 {
    fun e(receiver: av7, description: String) {
        receiver.contentDescription = description
    }
}

/** Builds the kind-7 lambda of the same merged family over its payload. */
class o9(@JvmField val kind: Int, @JvmField val payload: n94)
class n94

/** Unit read for its side effect of loading the holder. */
object fz9 { @JvmField val a = Unit }

/** Cache flags set when a trim or a journal write failed. */
class ub2 { @JvmField var l0 = false }
class vb2 { @JvmField var m0 = false }

class yi7

/** A node with an attached flag, a pending node and its pending payload. */
class xe2(@JvmField val X: Attached) {
    @JvmField var q0: xe2? = null
    @JvmField var p0: Any? = null
    class Attached { @JvmField var o0 = false }
}

object a48 {
    /** Visits the pending chain below node with block until block answers otherwise. */
    fun z(node: xe2, block: (Any?) -> Any?) {
        var next = node.q0
        while (next != null && block(next) == s89.ContinueTraversal) next = next.q0
    }
}

/** A scope that kind 11 hands to its block, then closes with a(). */
open class yv6 { open fun a() {} }

object gq1 {
    /** The packed value whose low 32 bits are the scale as Float bits. */
    fun u0(scope: yv6, flag: Boolean): Long = 2.0f.toRawBits().toLong()
}

class pg2

/** A growable array: the first Z slots of X hold entries. */
class kt5(@JvmField var X: Array<Any?>, @JvmField var Z: Int) {
    fun k(index: Int) {
        System.arraycopy(X, index + 1, X, index, Z - index - 1)
        X[--Z] = null
    }
}

/** An entry that kind 14 closes. */
fun interface Disposer { fun d() }

/** Maps a layout to a state whose value kind 15 returns. */
fun interface k33 { fun a(layout: za9): State<Any?> }
data class za9(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?)

object cc3 { @JvmField val b = AtomicBoolean(false) }

/** A draw node whose optional block draws on the scope's canvas. */
class gd3 { @JvmField var e0: ((Any?, dd3) -> Unit)? = null }
class dd3
fun interface qh2 { fun o0(): DrawContext
    class DrawContext(@JvmField val Z: Any?, private val canvas: Any?) { fun s(): Any? = canvas }
}

/** A state that takes a value and tells its optional listener. */
open class yd3 {
    @JvmField var i: ((vf9) -> Unit)? = null
    open fun g(value: vf9) {}
}
class vf9

interface q88
fun interface d62 : q88 { fun a() }

/** Takes the home chip that was picked. */
fun interface lm3 { fun p(chip: com.music.innertube.pages.HomePage.Chip) }

fun interface zc4 { fun d(value: Int): Any? }

/** A connection pool: d lists the entries, b runs when it empties. */
class uw3(@JvmField val d: kt5, @JvmField val b: () -> Unit)
class e56(@JvmField var b: Connection?) : tm9() { fun interface Connection { fun closeConnection() } }
open class tm9

/** Cancels the request job when the engine fails, completes it otherwise. */
typealias wa1 = kotlinx.coroutines.CompletableJob
typealias qc2 = kotlinx.coroutines.DisposableHandle


/** Reorder drag state: g the pending sub-pixel scroll, e the current item, c the previous one. */
abstract class dd4 {
    @JvmField var g = 0f
    @JvmField var b = false
    @JvmField var c: qc4? = null
    @JvmField var j: Job? = null
    @JvmField var r: Any? = null
    abstract val e: State<Any?>
    abstract fun d(): Boolean
    abstract fun b(): Boolean
    abstract fun g(target: qc4, reverse: Boolean, animate: Boolean)
    abstract fun j(): qc4?
    abstract fun k(delta: Float, target: qc4?)
    fun interface Job { fun k() }
}
fun interface qc4 { fun h(pixels: Int, reverse: Boolean): qc4? }
object d65 { fun Q(value: Float): Int = Math.round(value) }
object lr1 { fun F(value: Any?) {} }
object zv3 { fun c(message: String): Nothing = throw IllegalStateException(message) }

/** Joins a count between texts: prefix, n, middle, m, suffix. */
object kz3 { fun h(n: Int, prefix: String, middle: String, m: Int, suffix: String) = prefix + n + middle + m + suffix }
object nb7 { fun a(type: Class<*>) = type.kotlin }
