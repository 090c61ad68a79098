/*
 * Resumes a suspended SuspendingOwner call: it stores the resumed result, sets the sign bit of
 * state and calls SuspendingOwner.resume again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int state;
    public final SuspendingOwner owner;

    public ResumableCall(SuspendingOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        return SuspendingOwner.resume(owner, null, this);
    }
}
