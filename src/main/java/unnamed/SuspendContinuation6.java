/*
 * Suspension frame for Owner2.run. On resume it stores the result, marks itself and re-enters run
 * with only this frame. A suspension marker is returned as it is, and any other outcome is wrapped
 * by ResultBox.box.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Owner2 owner;

    public SuspendContinuation6(Owner2 owner2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // Only this frame carries state into run; the null arguments are not needed on resume.
        Object outcome = this.owner.run(0, this, null, null, null, null);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBox.box(outcome);
    }
}
