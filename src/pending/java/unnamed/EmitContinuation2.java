package unnamed;

public final class EmitContinuation2 extends em1 {
    public final gj4 collector;

    public Object result;

    public int label;

    public EmitContinuation2(gj4 collector, dm1 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this as a resumed call, so emit reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
