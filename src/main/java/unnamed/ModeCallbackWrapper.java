// The callback of an action mode: hands the mode's prepare, click and destroy on to appcompat's ActionMode.Callback it wraps.
package unnamed;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;

public final class ModeCallbackWrapper {
    public final ActionMode.Callback delegate;

    public ModeCallbackWrapper(ActionMode.Callback delegate) {
        this.delegate = delegate;
    }

    public boolean onPrepareMode(ActionMode mode, MenuBuilder menu) {
        return delegate.onPrepareActionMode(mode, menu);
    }

    public void onDestroyMode(ActionMode mode) {
        delegate.onDestroyActionMode(mode);
    }
}
