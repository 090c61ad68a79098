/*
 * Bridges a callback to a coroutine. resume runs block on a long and resumes continuation with the
 * result, or with a failure if block throws; resumeWithException resumes with the given error.
 * Both do nothing while the fields they need are null, and a() clears both fields.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class SuspendCallbackAdapter extends yc0 {
    public CancellableContinuation continuation;
    public Function1 block;

    @Override
    public final void a() {
        this.block = null;
        this.continuation = null;
    }

    public final void resume(long value) {
        Function1 block = this.block;
        if (block != null) {
            CancellableContinuation continuation = this.continuation;
            if (continuation != null) {
                Object result;
                try {
                    result = block.invoke(Long.valueOf(value));
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                continuation.resumeWith(result);
            }
        }
    }

    @Override
    public void resumeWithException(Throwable th) {
        CancellableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }
}
