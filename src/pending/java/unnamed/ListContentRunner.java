package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomposition callback that renders ItemListContent again with the captured lists and callbacks.
 */
public final class ListContentRunner implements Callback2 {
    public final int mode;
    public final ArrayList items;
    public final Callback0 first;
    public final Callback0 second;
    public final List labels;
    public final int count;

    /**
     * changedFlags is not stored. count is passed through to render unchanged.
     */
    public ListContentRunner(ArrayList items, Callback0 first, Callback0 second, List labels, int changedFlags, int count, int mode) {
        super();
        this.mode = mode;
        this.items = items;
        this.first = first;
        this.second = second;
        this.labels = labels;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitResult done = UnitResult.INSTANCE;
        // Both mode branches make the same render call.
        switch(this.mode) {
            case 0: {
                ((Integer)changed).intValue();
                // The flags are always merged from 1. The changed argument is only unboxed, and a
                // non-Integer throws.
                ItemListContent.render(this.items, this.first, this.second, this.labels, ((UiComposer)composer), StateBase.mergeChangedFlags(1), this.count);
                return done;
            }
            default: {
                ((Integer)changed).intValue();
                ItemListContent.render(this.items, this.first, this.second, this.labels, ((UiComposer)composer), StateBase.mergeChangedFlags(1), this.count);
                return done;
            }
        }
    }
}
