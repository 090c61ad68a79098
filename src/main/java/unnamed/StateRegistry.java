// The values a SavedStateHandle keeps: plain entries and the state flows handed out for keys.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateRegistry {
    public final Map regular;
    public final Map flows = new LinkedHashMap();
    public final Map mutableFlows = new LinkedHashMap();

    public StateRegistry(Map initialState) {
        this.regular = new LinkedHashMap(initialState);
    }

    /** Stores value under key and passes it to the key's flows. */
    public void set(Object value, String key) {
        regular.put(key, value);
        Object flow = flows.get(key);
        if (flow != null) {
            ((MutableStateFlow) flow).setValue(value);
        }
        Object mutableFlow = mutableFlows.get(key);
        if (mutableFlow != null) {
            ((MutableStateFlow) mutableFlow).setValue(value);
        }
    }
}
