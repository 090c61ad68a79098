// A mutation's in-progress flag, its MutatorMutex and the target its blocks run on; MusicActionCoroutine's kind 5 sets the
// flag, runs its captured block through mutex.mutateWith(target, UserInput, block), and clears the flag in a finally.
package unnamed

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState

class MutationState(
    @JvmField val inProgress: MutableState<Boolean>,
    @JvmField val mutex: MutatorMutex,
    @JvmField val target: Any?
)
