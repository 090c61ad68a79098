// The end of a path that R8 proved cannot be taken (SuspendTask2 kind 5, after its loop's element check).
package unnamed

object Unreachable {
    fun fail(): Nothing = throw IllegalStateException("unreachable")
}
