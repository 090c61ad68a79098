/*
 * Continuation frame for DataStoreHolder.sync, keeping its locals and label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationFrame {
    public boolean flag;
    public SyncState state;
    public int label;
    public Object result;
    public final DataStoreHolder owner;

    public SyncContinuation(DataStoreHolder dataStoreHolder, Continuation continuation) {
        super(continuation);
        this.owner = dataStoreHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling sync again with this frame, always passing false for its boolean
        // argument.
        return DataStoreHolder.sync(this.owner, false, this);
    }
}
