/*
 * Resumes a suspended FlowEmitter.emit: it stores the resumed result, sets the sign bit of label
 * and calls emit again with a null value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableEmit extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter flowOwner;

    public ResumableEmit(FlowEmitter flowOwner, Continuation continuation) {
        super(continuation);
        this.flowOwner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return flowOwner.emit(null, this);
    }
}
