// Runs its suspend step on an input and returns what it gives; ResumeStateB is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class StateMachineB {
    private final Function2 step;

    public StateMachineB(Function2 step) {
        this.step = step;
    }

    public Object run(Object input, Continuation continuation) {
        ResumeStateB frame;
        if (continuation instanceof ResumeStateB && (((ResumeStateB) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            frame = (ResumeStateB) continuation;
            frame.stateBits -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeStateB(this, continuation);
        }
        switch (frame.stateBits) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.stateBits = 1;
                return step.invoke(input, frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
