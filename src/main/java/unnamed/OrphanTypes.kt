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

class Segment(@JvmField val index: Int, @JvmField val value: Float)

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
