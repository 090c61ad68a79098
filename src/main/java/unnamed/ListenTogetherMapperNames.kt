@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

// The names ListenTogetherMapper's kinds 10 and 17 call, handing on to Compose.

/** Compose's tween of the given length (no delay, FastOutSlowIn). */
fun AnimationSpecs.tween(durationMillis: Int): TweenSpec<Float> = TweenSpec(durationMillis)

/** A fade in over the given spec. */
fun Transitions.enter(spec: FiniteAnimationSpec<Float>): EnterTransition = fadeIn(spec)

/** A fade out over the given spec. */
fun Transitions.exit(spec: FiniteAnimationSpec<Float>): ExitTransition = fadeOut(spec)

/** An AnimatedContent's transform: the enter and the exit run together. */
object TransitionPairing {
    fun combine(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}

/** A row of a lazy list that names its own key. */
interface ListItem {
    fun key(): Any
}
