// The player bar's actions (a RowScope content): previous when expanded, play or pause, next, on the player of the home
// view model's service connection.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PlayerControls implements Function3<Object, Object, Object, Object> {
    public final boolean isExpanded;
    public final MenuState menuState;
    public final boolean isEnabled;
    public final IndexState actions;
    public final QuickPicksViewModel navigator;

    public PlayerControls(boolean isExpanded, MenuState menuState, boolean isEnabled, IndexState actions, QuickPicksViewModel navigator) {
        this.isExpanded = isExpanded;
        this.menuState = menuState;
        this.isEnabled = isEnabled;
        this.actions = actions;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            PlayerTopBarKt.PlayerTopBarControls(isExpanded, menuState, isEnabled, actions, navigator, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
