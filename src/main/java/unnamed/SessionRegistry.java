// The registry that DispatchedTask's kinds 10 and 15 use: two maps kept inverse (media id to controller, controller id to
// media id), and the callbacks that are handed an entry while a controller is filed.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class SessionRegistry {
    public final Map<String, ControllerInfo> byMediaId = new HashMap<>();
    public final Map<ControllerId, String> byControllerId = new HashMap<>();
    public final List<Consumer<ControllerEntry>> callbackList = new ArrayList<>();

    /** No controller is filed under a media id. */
    public boolean isEmpty() {
        return byMediaId.isEmpty();
    }
}
