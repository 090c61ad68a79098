// The state of a selection panel: the selected items, its callbacks and whether it shows.
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PanelState {
    public final Set selection;
    public final Function0 onDone;
    public final Function0 onDismiss;
    public PanelVisibility visibility;
    public final Function1 onChange;
    public final boolean flag;

    public PanelState(Set selection, Function0 onDone, Function0 onDismiss, PanelVisibility visibility, Function1 onChange, boolean flag) {
        this.selection = selection;
        this.onDone = onDone;
        this.onDismiss = onDismiss;
        this.visibility = visibility;
        this.onChange = onChange;
        this.flag = flag;
    }
}
