/*
 * Keeps disposable handles in insertion order, so disposeAll disposes each in that order and then
 * empties the map.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class DisposableRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void disposeAll() {
        Iterator iterator = this.entries.values().iterator();

        while (iterator.hasNext()) {
            ((DisposableHandle) iterator.next()).dispose();
        }

        this.entries.clear();
    }
}
