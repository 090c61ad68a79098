// A DataStore over its file storage: the connection, opened on first use, and its coordinator.
package unnamed;

import androidx.datastore.core.InterProcessCoordinator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DataStoreHolder {
    public final DataStoreFiles files;
    public final Lazy dataStore = LazyKt.lazy(new DataStoreFactory(this, 0));
    public final Lazy coordinator = LazyKt.lazy(new DataStoreFactory(this, 1));

    public DataStoreHolder(DataStoreFiles files) {
        this.files = files;
    }

    /**
     * Reads the store's file as it stands: under the coordinator's lock when requireLock, else
     * through tryLock, reading whether or not the lock was free. SyncContinuation is its frame.
     */
    public static Object sync(DataStoreHolder holder, boolean requireLock, Continuation continuation) {
        SyncContinuation frame;
        if (continuation instanceof SyncContinuation && (((SyncContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SyncContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SyncContinuation(holder, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.flag = requireLock;
                frame.label = 1;
                InterProcessCoordinator coordinator = (InterProcessCoordinator) holder.coordinator.getValue();
                SyncReader reader = new SyncReader(((DataStoreImpl) holder.dataStore.getValue()).file);
                result = requireLock ? coordinator.lock(reader, frame) : coordinator.tryLock(reader, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return (StoreSnapshot) result;
    }
}
