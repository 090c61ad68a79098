/** What the Compose pieces ask of a node, a size and a pointer change: the layout node's invalidations, draw invalidation, size equality, a packed position. */
package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.LayoutModifierNode

object NodeUtils {
    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode) = LayoutNodeHandle(node)

    class LayoutNodeHandle(private val node: DelegatableNode) {
        fun invalidateSemantics() = (node as SemanticsModifierNode).invalidateSemantics()

        fun invalidateMeasurements() = (node as LayoutModifierNode).invalidateMeasurement()

        fun invalidateContent() = invalidateSemantics()

        fun requestRemeasure() = invalidateMeasurements()
    }
}

fun layoutNodeOf(node: DelegatableNode) = NodeUtils.requireLayoutNode(node)

object ResultUtils {
    @JvmStatic
    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()

    /** A song of the music API as the app stores it (its id and its place in an account playlist, setVideoId, go with it). */
    @JvmStatic
    fun toMediaMetadata(song: com.music.innertube.models.SongItem) = song

    /** Rethrows a failed resume result (the coroutine bodies' first step). */
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultFailure.throwOnFailure(result)
}

object SizeUtils {
    fun areEqual(first: androidx.compose.ui.geometry.Size, second: androidx.compose.ui.geometry.Size) = first == second
}

/** A pointer change's position as a packed Offset. */
val androidx.compose.ui.input.pointer.PointerInputChange.packedPosition: Long get() = position.packedValue
