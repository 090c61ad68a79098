/*
 * Fires a RemoteAction's PendingIntent when its menu item is clicked. It goes through
 * Api34Calls.sendPendingIntent from API level 34 and PendingIntent.send() below that, and returns
 * true to report the click as handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.view.MenuItem;

public final class MenuActionClickListener implements MenuItem.OnMenuItemClickListener{

    public final RemoteAction action;

    public MenuActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            PendingIntent actionIntent = action.getActionIntent();
            if (Build.VERSION.SDK_INT >= 34) {
                Api34Calls.sendPendingIntent(actionIntent);
            } else {
                actionIntent.send();
            }
            return true;
        } catch (Throwable e) {
            // Any failure, checked exceptions included, propagates unwrapped; sneakyThrow never
            // returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
