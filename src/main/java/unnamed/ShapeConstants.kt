// The content ComposableLambda2 0 hands its surface (BackgroundKt.background's content): the surface draws nothing on top.
package unnamed

import androidx.compose.runtime.Composable

object ShapeConstants {
    @JvmField
    val defaultShape: @Composable () -> Unit = {}
}
