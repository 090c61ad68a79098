/** The small types that the sweep's standalone pieces name (bases, keys, payloads); the first commit has none of them and no other file uses them. */
package unnamed

open class NamedIndex(@JvmField val name: String, @JvmField val value: Int)

open class BaseSignal

open class BaseUnit

enum class PlaceholderState { EMPTY }

class Registry

/** Keeps what is registered, in order. */
object Registrations {
    @JvmField val registered = mutableListOf<Any>()

    @JvmStatic fun register(task: Any) {
        registered += task
    }
}

class DeferredTask(@JvmField val kind: Int)

interface ToggleMode

interface vz8

interface SourceHolder

interface SourceData

interface SourcePayload

interface Resolvable {
    fun payload(): SourcePayload

    fun isFailed(): Boolean
}

open class TargetBase(@JvmField val kind: Int, @JvmField val flags: Byte)

open class up1(@JvmField val position: Int, @JvmField val attributes: Int, @JvmField val kind: Int)

interface qg4

interface PlayerStream

interface Command

interface ViewTarget

interface ListViewHolder

class Segment(@JvmField val index: Int, @JvmField val value: Float) {
    @JvmField var kind = 0
}

interface Element

abstract class Filter {
    abstract fun matches(element: Element): Boolean

    abstract fun evaluate(element: Element): Any?
}

class EntryKey(@JvmField val id: Any?)

class MapEntry(@JvmField val key: EntryKey)

class EntryMap(@JvmField val entries: Map<Any?, Any?>)

interface PlaybackEngine

interface PlaybackTask

interface ActiveCheck {
    fun isActive(): Boolean
}

/** A remembered coroutine scope (rememberCoroutineScope's, as PagePanelContent keeps it). */
class ScopeHolder(@JvmField val scope: kotlinx.coroutines.CoroutineScope?)

/** Holds the selection listener, and the target a ViewOwner waits for (ListenTogetherMapper's case 20 only resets it then). */
interface LayoutState {
    fun getListener(): Function1<Any?, Any?>?

    /** A state has no pending target unless it says so. */
    fun pendingTarget(): Any? = null
}

class TextSelection {
    @JvmField var active = false
    @JvmField var anchor = 0L
    @JvmField var focus = 0L
}

interface EditHost {
    fun getSelection(): TextSelection
}

interface NodeValue

/** A node that passes its [inputValue] down to the nodes of its traverse key, or takes theirs. */
abstract class ValueNode : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.TraversableNode {
    @JvmField var inputValue: NodeValue? = null
    @JvmField var currentValue: NodeValue? = null

    abstract fun refresh()
}

interface nw4 {
    fun k()

    fun i()
}

/** An animated size and the value it goes to; updateVolume moves it. */
class VolumeAnimation(val animatable: androidx.compose.animation.core.Animatable<androidx.compose.ui.unit.Dp, androidx.compose.animation.core.AnimationVector1D>, val target: Float)
