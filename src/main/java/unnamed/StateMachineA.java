// Runs its suspend step once and returns what it gives; ResumeStateA is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class StateMachineA {
    private final Function1 step;

    public StateMachineA(Function1 step) {
        this.step = step;
    }

    public Object resume(Continuation continuation) {
        ResumeStateA frame;
        if (continuation instanceof ResumeStateA && (((ResumeStateA) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            frame = (ResumeStateA) continuation;
            frame.stateBits -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeStateA(this, (ContinuationImpl) continuation);
        }
        switch (frame.stateBits) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.stateBits = 1;
                return step.invoke(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
