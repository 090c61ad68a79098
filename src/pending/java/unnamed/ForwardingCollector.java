package unnamed;

public final class ForwardingCollector implements Collector {
    public final SendChannel delegate;

    public ForwardingCollector(SendScope channel) {
        this.delegate = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.send(value, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends until send completes; any
        // other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
