// What ktor does with a byte channel when the job bound to it completes (its attachJob, reader and writer lambdas).
package unnamed;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.Unit;

public final class ChannelCompletionHandlers {
    /** attachJob: the channel is cancelled with the job's cause. */
    public static Unit cancel(ByteReadChannel channel, Throwable cause) {
        channel.cancel(cause);
        return Unit.INSTANCE;
    }

    /** reader: a failed reader job cancels the channel unless reading already ended. */
    public static Unit cancelReader(ByteChannel channel, Throwable cause) {
        if (cause != null && !channel.isClosedForRead()) {
            channel.cancel(cause);
        }
        return Unit.INSTANCE;
    }

    /** writer: a failed writer job cancels the channel unless writing already ended. */
    public static Unit cancelWriter(ByteChannel channel, Throwable cause) {
        if (cause != null && !channel.isClosedForWrite()) {
            channel.cancel(cause);
        }
        return Unit.INSTANCE;
    }
}
