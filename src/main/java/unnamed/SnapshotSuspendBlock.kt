// The block DispatchTask kind 7 launches: its suspend function run with the snapshot it was given (kind 7, the only
// kind any line makes).
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SnapshotSuspendBlock(
    val function: SuspendFunction2,
    val snapshot: Snapshot,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 7) { "kind $kind" }
        // The function takes the snapshot and, last, the continuation, as a compiled suspend (Snapshot) -> Any? does.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> function.invoke(snapshot, continuation) }
    }
}
