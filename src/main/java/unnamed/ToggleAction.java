/*
 * Runs one of two actions on a list-like object at a fixed index, chosen by mode. Mode 0 flips the
 * Boolean MutableState at that index in place and returns Unit; any other mode returns the item at
 * that index from the source's content store.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ToggleAction implements Function0 {
    public final int mode, index;
    public final Object list;

    public ToggleAction(Object list, int index, int mode) {
        this.mode = mode;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        int index = this.index;
        Object o = list;
        switch (i) {
            case 0:
                List list = (List) o;
                MutableState s = (MutableState) list.get(index);
                boolean nextTab = (Boolean) ((MutableState) ((List) o).get(index)).getValue();
                s.setValue(Boolean.valueOf(nextTab ^ true));
                return Unit.INSTANCE;
            default:
                return ((ItemStore) ((ItemSource) o).content).items.itemAt(index);
        }
    }
}
