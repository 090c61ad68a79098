// Asks its suspend step for the text of three parts, falling back to the parts joined by "/"; SuspendContinuation is its frame.
// resume() asks it with no parts; SuspendContinuation5 is that frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function4;

public final class SuspendOwner {
    private final Function4 step;

    public SuspendOwner(Function4 step) {
        this.step = step;
    }

    public Object resume(String first, String second, String third, Continuation continuation) {
        SuspendContinuation frame;
        if (continuation instanceof SuspendContinuation && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, (ContinuationImpl) continuation);
        }
        Object answer = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(answer);
                frame.firstArg = first;
                frame.secondArg = second;
                frame.thirdArg = third;
                frame.label = 1;
                answer = step.invoke(first, second, third, frame);
                if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
                break;
            case 1:
                ResultKt.throwOnFailure(answer);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.fourthArg = (String) answer;
        return frame.fourthArg != null ? frame.fourthArg : frame.firstArg + "/" + frame.secondArg + "/" + frame.thirdArg;
    }

    /** The step's answer for no parts, kept in the run's StateMachine while the step suspends. */
    public Object resume(Continuation continuation) {
        SuspendContinuation5 frame;
        if (continuation instanceof SuspendContinuation5 && (((SuspendContinuation5) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation5) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation5(this, (ContinuationImpl) continuation);
        }
        Object answer = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(answer);
                frame.stateMachine = new StateMachine();
                frame.label = 1;
                answer = step.invoke(null, null, null, frame);
                if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
                break;
            case 1:
                ResultKt.throwOnFailure(answer);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.stateMachine.answer = answer;
        return frame.stateMachine.answer;
    }
}
