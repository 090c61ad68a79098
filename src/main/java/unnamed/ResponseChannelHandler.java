/*
 * A one-argument function bound to a ByteReadChannel. Kind 0 passes the argument as a Throwable,
 * together with the channel, to ChannelCompletionHandlers.cancel. Every other kind ignores the
 * argument and returns the channel itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.utils.io.ByteChannelUtilsKt;
import io.ktor.utils.io.ByteReadChannel;

public final class ResponseChannelHandler implements Function1 {
	public final ByteReadChannel channel;
	public final int kind;

	public ResponseChannelHandler(ByteReadChannel channel, int kind) {
		this.kind = kind;
		this.channel = channel;
	}

	@Override
	public final Object invoke(Object param1) {
		int kind = this.kind;
		ByteReadChannel channel = this.channel;
		switch(kind) {
			case 0:
				// The argument must be a Throwable or null, or the cast throws ClassCastException.
				return ChannelCompletionHandlers.cancel(channel, (Throwable)param1);
			case 1:
				return channel;
			default:
				return channel;
		}
	}
}
