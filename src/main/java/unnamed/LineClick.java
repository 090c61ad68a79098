// A lyric line's long press: starts picking lines (the focus flag) with this one, or adds it while picking.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LineClick implements Function0 {
    private final Controller selection;
    private final int index;
    private final boolean selected;
    private final StateHolder picking;
    private final StateHolder limitReached;
    private final int kind;

    public LineClick(Controller selection, int index, boolean selected, StateHolder picking, StateHolder limitReached, int kind) {
        this.selection = selection;
        this.index = index;
        this.selected = selected;
        this.picking = picking;
        this.limitReached = limitReached;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!Boolean.TRUE.equals(picking.getValue())) {
            picking.setValue(true);
            selection.add(index);
        } else if (!selected) {
            selection.add(index);
        }
        return Unit.INSTANCE;
    }
}
