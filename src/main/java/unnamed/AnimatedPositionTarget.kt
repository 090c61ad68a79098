// UpdateCheckSuspendLambda case 3's target: an offset animated to a point (per key), and the origin the pointer's
// position is taken relative to.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

class AnimatedPositionTarget(val key: Any?, val animator: PositionAnimator, private val origin: () -> Offset) {
    fun currentOffset(): Offset = origin()
}

/** The animated positions of case 3, one Compose Animatable a key, each started where it is first sent. */
class PositionAnimator {
    private val positions = HashMap<Any?, Animatable<Offset, AnimationVector2D>>()

    fun position(key: Any?): Offset? = positions[key]?.value

    suspend fun animateTo(key: Any?, point: Offset) {
        positions.getOrPut(key) { Animatable(point, Offset.VectorConverter) }.animateTo(point)
    }
}
