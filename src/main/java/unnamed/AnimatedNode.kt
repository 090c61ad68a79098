// A draw node whose content follows an animated start offset (runStartAxisAnimation drives it).
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

open class AnimatedNode(var animatableStart: Animatable<Float, AnimationVector1D>?) : Modifier.Node(), DrawModifierNode {
    /** The animated value at the last frame; the content is drawn shifted by its fraction of the width. */
    var offset = 0f

    override fun ContentDrawScope.draw() {
        translate(left = (offset - offset.toInt()) * size.width) { this@draw.drawContent() }
    }
}

/** Runs on each frame of the node's animation: keeps the value and redraws the node. */
class AnimationFrameCallback(kind: Int, private val node: AnimatedNode) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        node.offset = animatable.value
        node.invalidateDraw()
    }
}

object AnimationSpecs {
    fun infiniteRepeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode): InfiniteRepeatableSpec<Float> =
        androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

    fun tween(durationMillis: Int, easing: Easing): TweenSpec<Float> = TweenSpec(durationMillis, 0, easing)

    /** Compose's tween; mask 6 leaves the delay and the easing (FastOutSlowIn) at their defaults. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> =
        TweenSpec(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing)
}

object Easings {
    val linear: Easing = LinearEasing
    val stepEasing: Easing = LinearEasing
}

typealias RepeatBehavior = RepeatMode
