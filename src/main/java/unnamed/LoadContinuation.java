/*
 * Carries resume state for QuickPicksViewModel.loadCoversAndRemixes. Each resumption stores the
 * result and calls that function again, passing this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuickPicksViewModel owner;

    public LoadContinuation(QuickPicksViewModel quickPicksViewModel, Continuation continuation) {
        super(continuation);
        this.owner = quickPicksViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before re-entering, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return QuickPicksViewModel.loadCoversAndRemixes(this.owner, this);
    }
}
