// A DataStore file's connection for reading: load runs a block on a read scope of the file
// (FileBackedStore), holding the transaction mutex when it is free, and closes the scope after.
// SuspendInvoker is load's frame.
package unnamed;

import java.io.File;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class StoreReader {
    public final File file;
    public final Mutex transactionMutex = MutexKt.Mutex(false);

    public StoreReader(File file) {
        this.file = file;
    }

    /** Runs block(scope, locked) and returns its result; locked tells whether the mutex was taken. */
    public Object load(Function3 block, Continuation continuation) {
        SuspendInvoker frame;
        if (continuation instanceof SuspendInvoker && (((SuspendInvoker) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendInvoker) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendInvoker(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                boolean locked = transactionMutex.tryLock(null);
                frame.state = new FileBackedStore(file);
                frame.L$1 = block;
                frame.L$2 = locked;
                frame.label = 1;
                try {
                    result = block.invoke(frame.state, locked, frame);
                } catch (Throwable thrown) {
                    release(frame);
                    throw thrown;
                }
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable thrown) {
                    release(frame);
                    throw thrown;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        release(frame);
        return result;
    }

    private void release(SuspendInvoker frame) {
        frame.state.close();
        if ((Boolean) frame.L$2) transactionMutex.unlock(null);
    }
}
