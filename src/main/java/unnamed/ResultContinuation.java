/*
 * Continuation frame for Owner.execute: on resume it stores the result and calls execute again
 * with itself as the continuation, so execute can carry on from label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    public final Owner owner;

    public String text;

    public ResultContinuation(Owner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
