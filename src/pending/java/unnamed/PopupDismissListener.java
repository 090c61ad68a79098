package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Removes the global layout listener when the popup closes, so the listener stops running against
 * the anchor view.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopup owner;
    public final GlobalLayoutWatcher listener;

    public PopupDismissListener(MenuPopup owner, GlobalLayoutWatcher listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver observer = this.owner.anchorView.getViewTreeObserver();
        // If there is no observer, the listener is not removed.
        if(observer != null) {
            observer.removeGlobalOnLayoutListener(this.listener);
        }
    }
}
