/*
 * Resumption state for a suspending call on SuspendOwner that holds four string argument slots,
 * the last result and a step label.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final SuspendOwner owner;
    public String firstArg;
    public String secondArg;
    public String thirdArg;
    public String fourthArg;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendOwner owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    /**
     * Stores the result and sets the label's sign bit before calling owner.resume again with this
     * continuation, passing null for the three leading arguments.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, null, null, this);
    }
}
