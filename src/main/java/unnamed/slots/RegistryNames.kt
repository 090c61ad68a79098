/** The names ContentRegistry and ScopeLaunchLambda are written with: the registry's list and entries, and the launched animation. */
package unnamed.slots

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.ColumnScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The registry's entries, in the order they were registered. */
class h88 : ArrayList<Any?>()

/** The slot the entries are composed in: the column they are laid in. */
class wl1(@JvmField val scope: ColumnScope)

/** A composable lambda of three arguments (the slot, the composer, the changed flags). */
interface g93 : Function3<Any?, Any?, Any?, Any?>

/** A composable lambda kept under its key: its block, invoked in place. */
class yb1(key: Int, tracked: Boolean, private val block: Any) : g93 {
    override fun invoke(slot: Any?, composer: Any?, changed: Any?): Any? = (block as g93).invoke(slot, composer, changed)
}

/** A registered entry: its factory's content, then its own content over the slot. */
class RegisteredEntry(private val factory: d93, registry: unnamed.ContentRegistry, private val content: yb1?, onDismiss: unnamed.n83?) : g93 {
    override fun invoke(slot: Any?, composer: Any?, changed: Any?): Any? {
        factory.invoke((composer as ea3).composer, 0)
        content?.invoke(slot, composer, 0)
        return Unit
    }
}

/** The registry's restart lambda: renders it again in its slot. */
class RestartLambda(private val registry: unnamed.ContentRegistry, private val slot: wl1, private val changed: Int, kind: Int) : d93 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        registry.render(slot, composer as ea3, nq1.f0(changed or 1))
        return Unit
    }
}

/** Where an animation goes for each mode it is launched with. */
fun interface TargetHolder {
    fun target(mode: Int): Float
}

/** Animates the animatable to the holder's target for the mode. */
class LaunchAction(private val animatable: Animatable<Float, AnimationVector1D>, private val holder: TargetHolder, continuation: Continuation<*>?, private val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(holder.target(mode))
    }
}
