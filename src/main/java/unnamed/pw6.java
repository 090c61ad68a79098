// Waits until a source yields a value, looking again every given number of milliseconds; TimedWaitContinuation is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.DelayKt;

public final class pw6 {
    /** Returns the first non-null value of source, read every offset ms. */
    public Object b(long offset, Function0 source, Continuation continuation) {
        TimedWaitContinuation frame;
        if (continuation instanceof TimedWaitContinuation && (((TimedWaitContinuation) continuation).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (TimedWaitContinuation) continuation;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new TimedWaitContinuation(this, (ContinuationImpl) continuation);
        }
        switch (frame.resumeState) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.offset = offset;
                frame.scope = source;
                frame.target = new Ref.ObjectRef();
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while ((frame.target.element = frame.scope.invoke()) == null) {
            frame.resumeState = 1;
            if (DelayKt.delay(frame.offset, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return frame.target.element;
    }
}
