// ValueMap's computeIfAbsent on its LinkedHashMap: a new slot for the key and index, with no attributes.
package unnamed;

import java.util.function.Function;
import org.mozilla.javascript.SlotMapAccess;

public final class CreateEntryFunction implements Function<Object, Object> {
    private final int index;
    private final Object key;

    public CreateEntryFunction(int index, Object key) {
        this.index = index;
        this.key = key;
    }

    @Override
    public Object apply(Object mapKey) {
        return SlotMapAccess.newSlot(key, index, 0);
    }
}
