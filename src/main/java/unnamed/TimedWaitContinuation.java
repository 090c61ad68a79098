/*
 * Holds the locals of a suspended call to owner.b across suspension. On resume, it records the
 * result, sets resumeState's sign bit, and calls owner.b again with placeholder arguments and
 * itself, so that method carries on from these fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedWaitContinuation extends ContinuationImpl {
    public long offset;
    public Ref.ObjectRef target;
    public final pw6 owner;
    public int resumeState;
    public Object result;
    public Function0 scope;

    public TimedWaitContinuation(pw6 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.b(0L, null, this);
    }
}
