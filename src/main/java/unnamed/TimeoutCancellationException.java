/*
 * Cancellation that reports a timeout, with a message such as "Timed out waiting for 500 ms".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {

    public TimeoutCancellationException(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace spares the cost of recording stack frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
