// Calls its suspend step, trying again after a pause until the attempts run out; returns a kotlin.Result. SuspendResultContinuation is its frame.
package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DelayKt;

public final class SuspendHost {
    private final Function1 step;
    private final int attempts;

    public SuspendHost(Function1 step, int attempts) {
        this.step = step;
        this.attempts = attempts;
    }

    /** Returns the unboxed Result: the first value the step gives, or the last failure. */
    public static Serializable suspendCall(SuspendHost host, long pauseMillis, Object unused, Object unused2, Continuation continuation) {
        SuspendResultContinuation frame;
        if (continuation instanceof SuspendResultContinuation && (((SuspendResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendResultContinuation(host, (ContinuationImpl) continuation);
        }
        Object outcome = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                frame.savedLong = pauseMillis;
                frame.savedHost = host;
                frame.savedInt = host.attempts;
                break;
            case 1:
                // outcome is the step's value, or a Result.Failure when it threw
                if (!(outcome instanceof kotlin.Result.Failure) || frame.savedInt <= 0) return (Serializable) outcome;
                break;
            case 2:
                ResultKt.throwOnFailure(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            if (frame.label == 1) {
                frame.label = 2;
                if (DelayKt.delay(frame.savedLong, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
            frame.savedInt--;
            frame.label = 1;
            try {
                outcome = frame.savedHost.step.invoke(frame);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED;
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            if (!(outcome instanceof kotlin.Result.Failure) || frame.savedInt <= 0) return (Serializable) outcome;
        }
    }
}
