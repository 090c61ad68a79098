// The node a ViewStateHolder belongs to (the first commit's name for its owner), with what ListenTogetherMapper's cases 20
// and 21 read: whether it is released, its cached ends and listener, its scopes' entries and registry, reset, attach and release.
package unnamed

interface ViewOwner : androidx.compose.ui.node.DelegatableNode {
    val isReleased: Boolean
    var cachedStart: Any?
    var cachedEnd: Any?
    var listener: Function1<Any?, Any?>?
    val entries: MutableMap<ScopeHolder?, ScopeEntry?>?
    val registry: ScopeRegistry?

    fun reset()

    /** Attaches [holder] at the packed [position] and [offset]. */
    fun attach(holder: ViewStateHolder, position: Long, offset: Long)

    fun release(entry: ScopeEntry)
}

/** What a ViewOwner keeps for one scope; case 21 disposes it once it is removed. */
interface ScopeEntry {
    fun dispose()
}

/** Where a ViewOwner's scopes are registered; case 21 unregisters a removed one. */
interface ScopeRegistry {
    fun unregister(scope: ScopeHolder)
}
