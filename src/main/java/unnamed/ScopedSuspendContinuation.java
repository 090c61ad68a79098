/*
 * A continuation that keeps the resumed value and re-enters AppUtils.checkForUpdate with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class ScopedSuspendContinuation extends ContinuationImpl {
    public Function0 scope;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateFlags before re-entry and keeps the other bits.
        this.stateFlags |= Integer.MIN_VALUE;
        return AppUtils.checkForUpdate(null, null, null, null, this);
    }

    public ScopedSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
