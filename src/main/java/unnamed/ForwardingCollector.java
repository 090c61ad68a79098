/*
 * Turns a send channel into a flow collector: each emitted value is sent to the channel in emit
 * order, and emit suspends exactly when send does.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingCollector implements FlowCollector {
    public final SendChannel delegate;

    public ForwardingCollector(SendChannel channel) {
        this.delegate = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.send(value, continuation);
        // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends; any other result
        // means send finished and is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
