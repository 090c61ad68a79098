/*
 * Continuation for SuspendHost.suspendCall: when resumed, it stores the result and re-enters
 * suspendCall with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

public final class SuspendResultContinuation extends ContinuationImpl {
    public long savedLong;
    public SuspendHost savedHost;
    public int savedInt;
    public Object result;
    public int label;
    public final SuspendHost this$0;

    public SuspendResultContinuation(SuspendHost suspendHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = suspendHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object awaitResult = obj;
        this.result = awaitResult;
        this.label |= Integer.MIN_VALUE;
        Serializable awaitFlagged = SuspendHost.suspendCall(this.this$0, 0L, null, null, this);
        // COROUTINE_SUSPENDED passes through unchanged; any other value is boxed with
        // ResultBox.box before returning.
        return awaitFlagged == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitFlagged : ResultBox.box(awaitFlagged);
    }
}
