// Runs a suspend step on a value and labels its answer with a key; ResultContinuation is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class Owner {
    private final Function2 step;

    public Owner(Function2 step) {
        this.step = step;
    }

    /** Returns "key: answer", the answer being the step's for value. */
    public Object execute(Object key, Object value, Continuation continuation) {
        ResultContinuation frame;
        if (continuation instanceof ResultContinuation && (((ResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation(this, (ContinuationImpl) continuation);
        }
        Object answer = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(answer);
                frame.text = String.valueOf(key);
                frame.label = 1;
                answer = step.invoke(value, frame);
                if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
                break;
            case 1:
                ResultKt.throwOnFailure(answer);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return frame.text + ": " + answer;
    }
}
