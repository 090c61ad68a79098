/*
 * Receives a MenuBuilder's item clicks, which are answered with a boolean, and its mode changes.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

public interface OptionsMenuCallback {
    boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuModeChanged(MenuBuilder menuBuilder);
}
