// Hands a ControllerEntry to each of a SessionRegistry's callbacks (DispatchedTask's kind 15 calls dispatch).
package unnamed;

import java.util.List;
import java.util.function.Consumer;

public final class CallbackDispatcher {
    private CallbackDispatcher() {
    }

    public static void dispatch(List<Consumer<ControllerEntry>> callbacks, ControllerEntry entry) {
        for (Consumer<ControllerEntry> callback : callbacks) {
            callback.accept(entry);
        }
    }
}
