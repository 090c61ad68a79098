package unnamed;

public final class SuspendingLoadContinuation extends em1 {
    public gb7 target;
    public Object result;
    public int label;

    public SuspendingLoadContinuation(dm1 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before this continuation re-enters dy1.l, marking the call
        // as a resumption.
        this.label |= Integer.MIN_VALUE;
        return dy1.l(null, 0.0f, null, this);
    }
}
