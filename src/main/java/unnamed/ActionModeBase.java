// Appcompat's ActionMode as ActionModeImpl extends it: the title-optional hint kept here, and the menu's callbacks handed to the mode's own names.
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionModeBase extends ActionMode implements MenuBuilder.Callback {
    public boolean titleOptionalHint;

    public abstract boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem);

    public abstract void onMenuModeChanged(MenuBuilder menuBuilder);

    public abstract void setTitleOptional(boolean titleOptional);

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return onMenuItemClick(menu, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        onMenuModeChanged(menu);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        setTitleOptional(titleOptional);
    }

    @Override
    public boolean getTitleOptionalHint() {
        return titleOptionalHint;
    }
}
