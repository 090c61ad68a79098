// Hands a value to its suspend step and resumes with the step's answer; ResumableCall is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SuspendingOwner {
    private final Function2 step;

    public SuspendingOwner(Function2 step) {
        this.step = step;
    }

    public static Object resume(SuspendingOwner owner, Object value, Continuation continuation) {
        ResumableCall frame;
        if (continuation instanceof ResumableCall && (((ResumableCall) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCall) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall(owner, (ContinuationImpl) continuation);
        }
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.state = 1;
                return owner.step.invoke(value, frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
