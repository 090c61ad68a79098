package unnamed;

/**
 * Holds the resumed result and label for EmitCollector.emit, which is re-entered with a null value
 * and this object.
 */
public final class EmitCollectorContinuation extends em1 {
    public final EmitCollector collector;
    public Object result;
    public int label;

    public EmitCollectorContinuation(EmitCollector collector, dm1 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, this);
    }
}
