// Runs its suspend step on an input and returns the outcome as a kotlin.Result (a failure holds the exception); SuspendContinuation6 is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class Owner2 {
    private final Function2 step;

    public Owner2(Function2 step) {
        this.step = step;
    }

    /** Returns the unboxed Result: the step's value, or ResultKt.createFailure of what it threw. */
    public Object run(int flags, Continuation continuation, Object input, Object second, Object third, Object fourth) {
        SuspendContinuation6 frame;
        if (continuation instanceof SuspendContinuation6 && (((SuspendContinuation6) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation6) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation6(this, (ContinuationImpl) continuation);
        }
        try {
            switch (frame.label) {
                case 0:
                    ResultKt.throwOnFailure(frame.result);
                    frame.label = 1;
                    Object value = step.invoke(input, frame);
                    return value;
                case 1:
                    ResultKt.throwOnFailure(frame.result);
                    return frame.result;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable e) {
            return ResultKt.createFailure(e);
        }
    }
}
