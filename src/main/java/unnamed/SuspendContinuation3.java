/*
 * Continuation for a suspending ChannelOwner call. On resumption it stores the result, flags the
 * label and re-enters ChannelOwner.resumeSuspended with itself, so the call continues from its
 * saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final ChannelOwner owner;
    public int label;
    public Object result;

    public SuspendContinuation3(ChannelOwner channelOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = channelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as resuming a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        return ChannelOwner.resumeSuspended(this.owner, this);
    }
}
