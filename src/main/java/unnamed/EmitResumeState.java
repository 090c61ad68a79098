/*
 * Resumes a suspended Emitter.emit call: it stores the resumption result, sets the sign bit of
 * stateBits, and calls emit again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResumeState extends ContinuationImpl {
    public final Emitter owner;
    public Object result;
    public int stateBits;
    public EmitResumeState(Emitter emitter, Continuation completion) {
        super(completion);
        owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
