package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public final SequenceEmitter emitter;
    public int label;
    public Object result;

    public EmitContinuation(SequenceEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as resuming a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
