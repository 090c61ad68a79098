/*
 * Resume state for ResultProducer.produce. Each resumption records the result, sets the sign bit
 * of label and calls produce again, passing this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultProducer owner;

    public ResultContinuation2(ResultProducer producer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = producer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
