// The action bar's part that hosts an ActionModeImpl: its active mode, a finish deferred while the bar is hidden, the context bar and the overlay layout.
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarHost {
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionBarOverlayLayout overlayLayout;
    public ActionMode activeMode;
    public boolean deferFinish;
    public ActionMode pendingMode;
    public ModeCallbackWrapper pendingCallback;
    public boolean hideOnContentScroll;

    public ActionBarHost(Context context, ActionBarContextView contextView, ActionBarOverlayLayout overlayLayout) {
        this.context = context;
        this.contextView = contextView;
        this.overlayLayout = overlayLayout;
    }

    /** Shows the context bar for a mode, or hides it when the mode ends. */
    public void animateToMode(boolean toActionMode) {
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
