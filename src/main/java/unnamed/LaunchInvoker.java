/*
 * A no-argument callback that, when invoked, builds a PlaylistSelectionAction from its stored
 * block, menu, owner state and items. It then passes that action, wrapped in a
 * ComposableLambdaImpl, to menuActions.show. caseIndex 0 gives the action 0 as its first argument;
 * any other value gives 1.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

public final class LaunchInvoker implements n83 {
    public final int caseIndex;
    public final MenuActions menuActions;
    public final List items;
    public final n83 block;
    public final State owner;

    public LaunchInvoker(int caseIndex, n83 block, MenuActions menuActions, State owner, List items) {
        this.caseIndex = caseIndex;
        this.menuActions = menuActions;
        this.items = items;
        this.block = block;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                MenuActions menu = this.menuActions;
                PlaylistSelectionAction action = new PlaylistSelectionAction(0, this.block, menu, this.owner, this.items);
                // The first ComposableLambdaImpl argument is the lambda's key, and the two
                // branches use different keys.
                menu.show(new ComposableLambdaImpl(-1274574592, true, action));
                return result;
            }
            default: {
                MenuActions menu = this.menuActions;
                PlaylistSelectionAction action = new PlaylistSelectionAction(1, this.block, menu, this.owner, this.items);
                menu.show(new ComposableLambdaImpl(-1474512041, true, action));
                return result;
            }
        }
    }
}
