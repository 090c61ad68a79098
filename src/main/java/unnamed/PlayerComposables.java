// The player page ("player") as the first commit calls it: the page once the activity's connection has the service's
// player, in the modifier's box, while visible. Its other arguments are handed back to its restart lambda
// (PlayerContentLambda), which composes it again when the connection's player changes.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public final class PlayerComposables {
    private PlayerComposables() {
    }

    public static void playerContent(px4 state, Long key, long timeoutMs, boolean visible, boolean enabled, int style, u05 shape, long delayMs, boolean selected, boolean expanded, float elevation, float alpha, n83 onClick, n83 onLongClick, boolean checked, boolean loading, boolean dismissible, long durationMs, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1457108352);
        PlayerHolder holder = state.connection.getPlayerHolder();
        if (visible && holder != null) {
            PlayerTopBarKt.PlayerPageContent(holder, state.actions, modifier, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayerContentLambda(state, key, timeoutMs, visible, enabled, style, shape, delayMs, selected, expanded, elevation, alpha, onClick, onLongClick, checked, loading, dismissible, durationMs, modifier, changed));
        }
    }
}
