/*
 * Holds the resume state for SuspendingWorker.runSuspend: each resume stores the incoming result,
 * sets the sign bit of label and calls runSuspend again with this same continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final SuspendingWorker outer;
    public int label;
    public Object result;

    public SuspendContinuation2(SuspendingWorker owner, ContinuationImpl completion) {
        super(completion);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int currentLabel = label;
        int suspendedFlag = Integer.MIN_VALUE;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001.
        label = ((Integer) suspendedFlag).intValue() | currentLabel;
        return SuspendingWorker.runSuspend(outer, this);
    }
}
