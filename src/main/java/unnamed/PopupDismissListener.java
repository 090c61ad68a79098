/*
 * When the popup is dismissed, removes the stored global layout listener from the ViewTreeObserver
 * of the owner's anchor view. That listener then no longer runs on layout passes once the popup is
 * gone.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ListPopupWindow owner;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public PopupDismissListener(ListPopupWindow owner, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver observer = this.owner.getAnchorView().getViewTreeObserver();
        // A null observer leaves nothing to detach from, so the dismissal does nothing.
        if(observer != null) {
            observer.removeGlobalOnLayoutListener(this.listener);
        }
    }
}
