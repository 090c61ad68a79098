// A controller made fresh by its factory; on the lyrics page, the lines picked by a long press (a snapshot list, so
// that the lines' tint follows it).
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class Controller {
    private final SnapshotStateList<Integer> indices = SnapshotStateKt.mutableStateListOf();

    public boolean contains(int index) {
        return indices.contains(index);
    }

    public void add(int index) {
        if (!indices.contains(index)) {
            indices.add(index);
        }
    }

    public void remove(int index) {
        indices.remove(Integer.valueOf(index));
    }

    public boolean isEmpty() {
        return indices.isEmpty();
    }
}
