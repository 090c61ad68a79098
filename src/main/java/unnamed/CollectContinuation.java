/*
 * Holds the suspended state of EmittingCollector.emit: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls emit again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmittingCollector collector;

    public CollectContinuation(EmittingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
