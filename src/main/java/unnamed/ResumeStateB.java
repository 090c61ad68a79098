/*
 * Resumes a suspended StateMachineB call: it stores the resumption result, sets the sign bit of
 * stateBits, then calls run on the owner with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateB extends ContinuationImpl {
    public final StateMachineB owner;
    public Object result;
    public int stateBits;
    public ResumeStateB(StateMachineB stateMachine, Continuation completion) {
        super(completion);
        owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateBits |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
