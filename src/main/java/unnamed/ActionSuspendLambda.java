package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// The call sites that the build runs (3: the auto playlist page's liked songs sync, launched by SuspendActions variant 1
// on the page's refresh); the other call sites wait in src/pending/java/unnamed/ActionSuspendLambda.java.
/**
 * A single suspend-lambda class serves fourteen call sites. callSiteId selects the captured type
 * in create and the body in invokeSuspend, so the switches must agree.
 */
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int callSiteId;

    public ActionSuspendLambda(Object obj, Continuation continuation, int callSiteId) {
        super(2, continuation);
        this.callSiteId = callSiteId;
        this.captured = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.callSiteId;
        Object obj2 = this.captured;
        switch (i) {
            case 3:
                return new ActionSuspendLambda((AutoPlaylistViewModel) obj2, continuation, 3);
            default:
                throw new IllegalStateException("call site " + i + " waits in src/pending");
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj2;
        ((ActionSuspendLambda) create(obj, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.callSiteId;
        switch (i) {
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                // The view model's sync utilities run the liked songs' sync in their own scope.
                SyncUtils nested = ((AutoPlaylistViewModel) this.captured).getSyncUtils();
                BuildersKt.launch(nested.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncLikedSongsWorker(nested));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call site " + i + " waits in src/pending");
        }
    }
}
