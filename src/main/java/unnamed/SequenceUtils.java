// A stream bound to a coroutine context, as DispatchingThunk cases 10 (a flow) and 12 (a producer's channel) store it
// in their ref: the flow, or the channel read as a flow, run on that context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SequenceUtils {
    public static Flow bind(Flow source, CoroutineContext context) {
        return FlowKt.flowOn(source, context);
    }

    public static Flow bind(ReceiveChannel producer, CoroutineContext context) {
        return FlowKt.flowOn(FlowKt.consumeAsFlow(producer), context);
    }
}
