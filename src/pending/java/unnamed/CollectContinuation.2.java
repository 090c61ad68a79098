package unnamed;

public final class CollectContinuation extends em1 {
    public final gu1 collector;

    public Object result;
    public int label;

    public CollectContinuation(gu1 collector, dm1 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit in label marks a resumed call, so emit continues its saved state instead of
        // starting over.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
