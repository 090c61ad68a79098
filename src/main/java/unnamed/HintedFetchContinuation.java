/*
 * Holds the locals of a suspended call to owner.c between suspensions. On resume, invokeSuspend
 * stores the result and sets the sign bit of resumeState to mark re-entry. It then calls owner.c
 * again with null arguments and itself, so that method carries on from these fields.
 */
package unnamed;

import com.obdenix.innertubex.extraction.ContentHints;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HintedFetchContinuation extends ContinuationImpl {
    public k80 key;
    public ContentHints hints;
    public String query;
    public boolean forceRefresh;
    public zw7 context;
    public final qw3 owner;
    public int resumeState;
    public Object result;

    public HintedFetchContinuation(qw3 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        Object object = this.owner.c(null, null, null, null, null, false, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        // A result that did not suspend is wrapped in kotlin.Result (ResultBox) before it is returned.
        return ResultBox.box(object);
    }
}
