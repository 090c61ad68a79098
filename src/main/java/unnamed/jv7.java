/*
 * Declares the send side of a channel: a suspending send, a non-blocking send, closing with a
 * cause, a close handler and a select clause for sending. offer turns the result of
 * trySend_JP2dKIU into a boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.selects.SelectClause2;

public interface jv7 {
    boolean close(Throwable cause);

    SelectClause2 getOnSend();

    void invokeOnClose(Function1 handler);

    boolean isClosedForSend();

    Object send(Object element, Continuation continuation);

    Object trySend_JP2dKIU(Object element);

    /**
     * Returns true unless trySend gives a failed ChannelResult. A closed one that carries a failure
     * throws it; one without returns false.
     */
    default boolean offer(Object element) {
        try {
            Object result = trySend_JP2dKIU(element);
            if (result instanceof ChannelResult.Failed) {
                Throwable failure = result instanceof ChannelResult.Closed ? ((ChannelResult.Closed) result).cause : null;
                if (failure != null) {
                    throw failure;
                }
                return false;
            }
            return true;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
