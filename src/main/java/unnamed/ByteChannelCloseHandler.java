/*
 * Adapts a ByteChannel completion callback to a Kotlin one-argument function. The branch fixed at
 * construction picks which ChannelCompletionHandlers routine gets the channel and the cause.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteChannelUtilsKt;
import io.ktor.utils.io.ByteReadChannelOperationsKt;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

public final class ByteChannelCloseHandler implements Function1 {
  public final int branch;
  public final ByteChannel channel;

  public ByteChannelCloseHandler(ByteChannel channel, int branch) {
    this.branch = branch;
    this.channel = channel;
  }

  @Override
  public final Object invoke(Object cause) {
    switch (branch) {
      case 0:
        // The argument is cast to Throwable without a check, so a non-Throwable argument fails
        // with ClassCastException.
        return ChannelCompletionHandlers.cancel(channel, (Throwable) cause);
      case 1:
        return ChannelCompletionHandlers.cancelReader(channel, (Throwable) cause);
      // Every branch other than 0 or 1, for example 2 or -1, goes to cancelWriter.
      default:
        return ChannelCompletionHandlers.cancelWriter(channel, (Throwable) cause);
    }
  }

}
