package unnamed;

public final class TimedWaitContinuation extends em1 {
    public long offset;
    public jb7 target;
    public final pw6 owner;
    public int resumeState;
    public Object result;
    public n83 scope;

    public TimedWaitContinuation(pw6 owner, em1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Same resumption marker as above. The result of owner.b is returned as is, including a
        // suspension marker.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.b(0L, null, this);
    }
}
