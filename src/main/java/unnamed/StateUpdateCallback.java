package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Updates the selection of the host on invoke and passes it to the state's listener, if one is set.
 */
public final class StateUpdateCallback implements Function0 {
    
    public final EditHost host;
    public final long start;
    public final long end;
    public final ViewStateHolder owner;
    
    public StateUpdateCallback(EditHost host, long start, long end, ViewStateHolder owner) {
        super();
        this.host = host;
        this.start = start;
        this.end = end;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Anchor and focus take the stored start and end; the selection is marked inactive first.
        host.getSelection().active = false;
        host.getSelection().anchor = start;
        host.getSelection().focus = end;
        
        // The listener receives the same selection object after all three fields change; without a
        // listener only the selection updates.
        Function1 listener = owner.state.getListener();
        if (listener != null) {
            listener.invoke(host.getSelection());
        }
        return Unit.INSTANCE;
    }
    
}
