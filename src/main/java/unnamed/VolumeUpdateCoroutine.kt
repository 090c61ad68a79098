/*
 * Animates the provider's animatable to Dp(target) when scope is 0, and otherwise to its upper
 * bound, which must be set or the call throws.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.Dp
import unnamed.VolumeAnimation as FloatProvider

suspend fun updateVolume(provider: FloatProvider, direction: AnimationSpec<Dp>, scope: Int) {
    provider.animatable.animateTo(
        when (scope) {
            0 -> Dp(provider.target)
            else -> provider.animatable.upperBound!!
        },
        direction
    )
}
