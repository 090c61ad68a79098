// Produces the value of a deferred computation once it completes; ResultContinuation2 is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Deferred;

public final class ResultProducer {
    private final Deferred source;

    public ResultProducer(Deferred source) {
        this.source = source;
    }

    public Object produce(Continuation continuation) {
        ResultContinuation2 frame;
        if (continuation instanceof ResultContinuation2 && (((ResultContinuation2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation2(this, (ContinuationImpl) continuation);
        }
        Object value = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                frame.label = 1;
                value = source.await(frame);
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
                return value;
            case 1:
                ResultKt.throwOnFailure(value);
                return value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
