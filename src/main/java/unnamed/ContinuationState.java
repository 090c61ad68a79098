/*
 * Suspension frame for SuspendProducer.produce: on resume it saves the result, sets the top bit of
 * resumeFlags while keeping the other bits, and re-enters produce with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public final /* synthetic */ SuspendProducer owner;
    public Object result;
    public int resumeFlags;

    public ContinuationState(SuspendProducer suspendProducer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendProducer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
