/*
 * Continuation holding the suspended state of FileTasks.run: the file kept across suspension, the
 * resumed result and the state label.
 */
package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileSuspendContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int label;

    public FileSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and FileTasks.run is re-entered with this continuation
        // instead of fresh arguments.
        this.label |= Integer.MIN_VALUE;
        return FileTasks.run(null, null, this);
    }
}
