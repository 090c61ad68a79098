package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

/** The animation a lyric line's tap starts (PlaybackStateLambda mode 1): its progress runs from 0 to 1 (SuspendContinuation4 kind 1). */
class AnimationState {
    val progress = Animatable(0f)

    suspend fun run() {
        progress.animateTo(1f, tween(300))
    }
}
