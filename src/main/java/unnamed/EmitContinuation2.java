/*
 * Holds the suspended state of a call to the collector's emit. On resume it stores the resumed
 * value, sets the sign bit of label and calls emit(null, this) again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public final gj4 collector;

    public Object result;

    public int label;

    public EmitContinuation2(gj4 collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
