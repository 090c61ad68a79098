/**
 * SuspendBlock kind 22 of the pending copy (a name that the build's SuspendBlock, the coroutine bodies' base class, takes):
 * what ActionTask 18 launches after it sets its produceState's value on an audio output change. The output's state is read
 * again once the change has settled (a Bluetooth output is listed by AudioManager a moment after its broadcast).
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AudioOutputRecheck(val state: ContextualFlow, val context: Context, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        state.value = ColorSpaceUtils.m(context)
    }
}
