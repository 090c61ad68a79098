/*
 * Coroutine continuation for a suspending emit call: result holds the value it was resumed with,
 * and label holds the state machine's position. Each constructor sets exactly one of collector or
 * emitter. invokeSuspend re-enters the emit of whichever one is set, passing this continuation so
 * the call resumes from label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitSink collector;
    public final SequenceEmitter emitter;

    public EmitContinuation(EmitSink collector, Continuation completion) {
        super(completion);
        this.collector = collector;
        this.emitter = null;
    }

    public EmitContinuation(SequenceEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
        this.collector = null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value has to travel in this field, because emit is re-entered with null as
        // its value argument.
        this.result = obj;
        if (this.emitter != null) {
            // Marks this call as resuming a suspended invocation.
            this.label |= Integer.MIN_VALUE;
            return this.emitter.emit(null, this);
        }
        // high bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
