/*
 * Resumes a suspended StateMachineA call: it stores the resumption result, sets the sign bit of
 * stateBits, then calls resume on the owner, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateA extends ContinuationImpl {
    public final StateMachineA owner;
    public Object result;
    public int stateBits;

    public ResumeStateA(StateMachineA stateMachine, ContinuationImpl completion) {
        super(completion);
        owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateBits |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
