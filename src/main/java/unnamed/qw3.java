// An innertubex fetch with ContentHints: the answer kept for a key, unless forceRefresh asks again; HintedFetchContinuation is its frame.
package unnamed;

import com.obdenix.innertubex.extraction.ContentHints;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function4;

public final class qw3 {
    private final Map<k80, Object> answers = new HashMap<>();

    /**
     * A kotlin.Result (unboxed): the answer kept for key, or, when there is none or forceRefresh is set,
     * fetch's answer for (query, hints, context), then kept for key; a failed fetch gives a failure.
     */
    public Object c(k80 key, ContentHints hints, String query, Function4 fetch, zw7 context, boolean forceRefresh, Continuation continuation) {
        HintedFetchContinuation frame;
        if (continuation instanceof HintedFetchContinuation && (((HintedFetchContinuation) continuation).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (HintedFetchContinuation) continuation;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new HintedFetchContinuation(this, (ContinuationImpl) continuation);
        }
        if (frame.resumeState != 0 && frame.resumeState != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object answer = frame.result;
        try {
            ResultKt.throwOnFailure(answer);
            if (frame.resumeState == 0) {
                synchronized (answers) {
                    if (!forceRefresh && answers.containsKey(key)) return answers.get(key);
                }
                frame.key = key;
                frame.hints = hints;
                frame.query = query;
                frame.forceRefresh = forceRefresh;
                frame.context = context;
                frame.resumeState = 1;
                answer = fetch.invoke(query, hints, context, frame);
                if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            return ResultKt.createFailure(e);
        }
        synchronized (answers) {
            answers.put(frame.key, answer);
        }
        return answer;
    }
}
