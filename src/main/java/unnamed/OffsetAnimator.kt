// An offset's Animatable, which MusicActionCoroutine's kind 1 animates back to Offset.Zero with the spec it captures.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

class OffsetAnimator(@JvmField val animatable: Animatable<Offset, AnimationVector2D>)
