/** What PlaybackStateLambda's modes 0 (a DisposableEffect's StateCollector) and 2 (a graphicsLayer block over a LayerController) read. */
package unnamed

import android.content.res.Resources
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The scope a DisposableEffect runs its block in. */
class EffectScope(val scope: DisposableEffectScope)

/** Mode 0's effect: while it lives, each change of either state runs the action in the scope; its end stops that. */
class StateCollector(action: () -> Unit, first: StateHolder, second: StateHolder, scope: CoroutineScope, kind: Int) : DisposableEffectResult {
    private val job = scope.launch { snapshotFlow { first.value to second.value }.collect { action() } }

    override fun dispose() = job.cancel()
}

/** A state that mode 2 only reads (a missing one gives the default). */
class ReadableState(private val state: State<*>) : State<Any?> {
    override val value: Any? get() = state.value
}

/** The overrides of a layer: each value counts only while its flag is on. */
class LayerOverrides {
    @JvmField val alphaEnabled: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val alpha: MutableFloatState = mutableFloatStateOf(1f)
    @JvmField val scaleEnabled: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val scale: MutableFloatState = mutableFloatStateOf(1f)
    @JvmField val colorEnabled: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val color: MutableState<TimeValue> = mutableStateOf(TimeValue(TimeValue.UNSPECIFIED))
}

/** The overridden scale and the layer's width (dp) it was last applied to. */
class ScaleTracker(@JvmField var started: Boolean) {
    @JvmField var scale: Float = 1f
    @JvmField var width: Float = 0f

    fun update(scale: Float, width: Float) {
        this.scale = scale
        this.width = width
        started = true
    }
}

/** The key a layer's controller is provided under. */
class ProviderKey(val local: ProvidableCompositionLocal<LayerController?>)

object LayerDefaults {
    @JvmField val KEY = ProviderKey(staticCompositionLocalOf { null })
}

object Units {
    /** Pixels to dp, at the screen's density. */
    @JvmStatic
    fun convert(px: Int): Float = px / Resources.getSystem().displayMetrics.density
}
