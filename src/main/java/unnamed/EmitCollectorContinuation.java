/*
 * Holds the suspended state of a call to EmitCollector.emit: the value it was resumed with and its
 * state label. When resumed, it calls emit again and passes itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectorContinuation extends ContinuationImpl {
    public final EmitCollector collector;
    public Object result;
    public int label;

    public EmitCollectorContinuation(EmitCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null, so on re-entry emit gets only this continuation and the
        // result and label stored on it.
        return this.collector.emit((Object)null, this);
    }
}
