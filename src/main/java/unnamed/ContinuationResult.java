/*
 * Continuation object for ProgressSource.onProgress. Each resumption stores the result, sets the
 * sign bit of label and calls onProgress again with two zero longs and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationResult extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProgressSource owner;

    public ContinuationResult(ProgressSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onProgress(0L, 0L, this);
    }
}
