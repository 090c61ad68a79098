/*
 * Runs one navigation step on a shared PlaylistActions, chosen by the routeIndex fixed at
 * construction. Most indices call PlaylistActions.navigate with a fixed route string. Others pop
 * the back stack, open the root through NavigatorUtils, or refresh whether the back callback is
 * enabled. As a Function0 returning Unit, an instance fits wherever a no-argument Kotlin callback
 * is expected, and many instances with different indices can share one navigator.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {

    /**
     * Selects the switch branch in invoke; any value outside 0 to 28 falls to the default, which
     * pops the back stack.
     */
    public final int routeIndex;
    public final PlaylistActions navigator;

    public NavigationAction(PlaylistActions navigator, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int routeIndex_destructured = routeIndex;
        Unit unit = Unit.INSTANCE;
        PlaylistActions navigator_unwrapped = navigator;

        switch (routeIndex_destructured) {
            case 0:
                PlaylistActions.navigate(navigator_unwrapped, "settings/integrations/listen_together");
                break;
            case 1:
                PlaylistActions.navigate(navigator_unwrapped, "listen_together/chat");
                break;
            case 2:
                // Indices 2, 8, 11 and the default all pop the back stack.
                navigator_unwrapped.popBackStack();
                break;
            case 3:
                // Index 3 does not navigate; it recomputes whether the back callback should
                // intercept back presses.
                OnBackPressedCallback backCallback = navigator_unwrapped.backCallback;
                boolean z = false;
                // Enabled only when backEnabled is set and the stack holds more than one entry;
                // with a size of 1 the callback is disabled and the back press is not intercepted
                // by it.
                if (navigator_unwrapped.backEnabled && navigator_unwrapped.backStackSize() > 1) {
                    z = true;
                }
                backCallback.setEnabled(z);
                break;
            case 4:
                PlaylistActions.navigate(navigator_unwrapped, "settings/equalizer");
                break;
            case 5:
                PlaylistActions.navigate(navigator_unwrapped, "settings/player/jio");
                break;
            case 6:
                PlaylistActions.navigate(navigator_unwrapped, "settings/player/sponsorblock");
                break;
            case 7:
                PlaylistActions.navigate(navigator_unwrapped, "settings/player/canvas");
                break;
            case 8:
                navigator_unwrapped.popBackStack();
                break;
            case 9:
                // Indices 9 and 12 both return to the root via NavigatorUtils.
                NavigatorUtils.openRoot(navigator_unwrapped);
                break;
            case 10:
                PlaylistActions.navigate(navigator_unwrapped, "recognition_history");
                break;
            case 11:
                navigator_unwrapped.popBackStack();
                break;
            case 12:
                NavigatorUtils.openRoot(navigator_unwrapped);
                break;
            case 13:
                PlaylistActions.navigate(navigator_unwrapped, "settings/account");
                break;
            case 14:
                PlaylistActions.navigate(navigator_unwrapped, "settings/appearance");
                break;
            case 15:
                PlaylistActions.navigate(navigator_unwrapped, "settings/player");
                break;
            case 16:
                // Listen Together opens in its default mode.
                PlaylistActions.navigate(navigator_unwrapped, "listen_together");
                break;
            case 17:
                PlaylistActions.navigate(navigator_unwrapped, "settings/devices");
                break;
            case 18:
                PlaylistActions.navigate(navigator_unwrapped, "settings/content");
                break;
            case 19:
                PlaylistActions.navigate(navigator_unwrapped, "settings/ai");
                break;
            case 20:
                PlaylistActions.navigate(navigator_unwrapped, "settings/privacy");
                break;
            case 21:
                // Indices 21 and 26 lead to the same listening summary route.
                PlaylistActions.navigate(navigator_unwrapped, "settings/listening_summary");
                break;
            case 22:
                PlaylistActions.navigate(navigator_unwrapped, "settings/storage");
                break;
            case 23:
                PlaylistActions.navigate(navigator_unwrapped, "settings/backup_restore");
                break;
            case 24:
                PlaylistActions.navigate(navigator_unwrapped, "settings/about");
                break;
            case 25:
                PlaylistActions.navigate(navigator_unwrapped, "settings/update");
                break;
            case 26:
                PlaylistActions.navigate(navigator_unwrapped, "settings/listening_summary");
                break;
            case 27:
                PlaylistActions.navigate(navigator_unwrapped, "wrapped");
                break;
            case 28:
                PlaylistActions.navigate(navigator_unwrapped, "new_release");
                break;
            default:
                navigator_unwrapped.popBackStack();
                break;
        }

        // Every branch returns Unit, so callers get no navigation result.
        return unit;
    }
}
