/*
 * Continuation frame for StoreReader.load; it keeps that function's locals across suspension and
 * re-enters load when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker
extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public FileBackedStore state;
    public final StoreReader owner;

    public SuspendInvoker(StoreReader storeReader, ContinuationImpl $completion) {
        super($completion);
        this.owner = storeReader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells load that it is resuming this frame rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
