package unnamed;

/**
 * Resumption frame for collector.emit. The result and label fields keep state between suspensions.
 */
public final class EmitContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final EmitSink collector;

    public EmitContinuation(EmitSink collector, ResumeHandle completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks the call as a resumption
        this.label |= 0x80000000;
        // Re-enters emit with this frame, which then reads the stored result and label.
        return this.collector.emit(null, this);
    }
}
