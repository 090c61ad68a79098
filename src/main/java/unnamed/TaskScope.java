// A composition's coroutine scope, as the fast scroller launches its scrolls in it.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class TaskScope {
    public final CoroutineScope scope;

    public TaskScope(CoroutineScope scope) {
        this.scope = scope;
    }
}
