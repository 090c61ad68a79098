// The block DispatchingThunk's default case launches on its scope: kind 19 runs its target's load (the only kind any
// line makes); the target is a SetLoader, a suspend load().
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.musicaction.SetLoader

class SuspendLoader(val target: SetLoader, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 19) { "kind $kind" }
        target.load()
    }
}
