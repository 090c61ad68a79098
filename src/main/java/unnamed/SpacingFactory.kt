package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** fadeIn() and fadeOut() under the names ComposeDispatcher's kind 8 calls (a null spec: their default spring). */
object SpacingFactory {
    @JvmStatic
    fun createSpacing(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (spec == null) fadeIn() else fadeIn(spec)

    @JvmStatic
    fun createOffset(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (spec == null) fadeOut() else fadeOut(spec)
}
