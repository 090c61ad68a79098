package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {

    public TimeoutCancellationException(long timeMillis) {
        super(SafeFlow2.concat("Timed out waiting for ", timeMillis, " ms"));
    }

    /**
     * Stack capture is skipped, so creating this exception only costs the message string.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(Log2.EMPTY_STACK_TRACE);
        return this;
    }
}
