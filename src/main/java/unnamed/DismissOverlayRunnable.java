/*
 * Closes an introductory overlay held by an OverlayHolder. If the overlay view is shown, it is
 * detached from the activity window's decor view, then the dismiss listener is told, then the
 * view's own dismiss is called. When the view is not shown, nothing happens. Both mode values run
 * identical steps.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class DismissOverlayRunnable implements Runnable {
    /**
     * Selects a switch branch in run, but 0 and every other value do the same work.
     */
    public final int mode;
    public final OverlayHolder holder;
    public final Activity activity;

    public DismissOverlayRunnable(OverlayHolder overlayHolder, Activity activity, int i) {
        this.mode = i;
        this.holder = overlayHolder;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Activity activity = this.activity;
        OverlayHolder overlayHolder = this.holder;
        switch (i) {
            case 0:
                IntroductoryOverlayView introductoryOverlayView = overlayHolder.overlay;
                // Nothing is removed or reported unless isShown is set.
                if (introductoryOverlayView.isShown) {
                    ((ViewGroup) activity.getWindow().getDecorView()).removeView(introductoryOverlayView);
                    IntroductoryOverlay.OnOverlayDismissedListener onOverlayDismissedListener = introductoryOverlayView.dismissListener;
                    // The listener is optional: a null listener is skipped and dismiss still runs.
                    if (onOverlayDismissedListener != null) {
                        onOverlayDismissedListener.onOverlayDismissed();
                    }
                    introductoryOverlayView.dismiss();
                    return;
                }
                return;
            default:
                IntroductoryOverlayView introductoryOverlayView2 = overlayHolder.overlay;
                if (introductoryOverlayView2.isShown) {
                    ((ViewGroup) activity.getWindow().getDecorView()).removeView(introductoryOverlayView2);
                    IntroductoryOverlay.OnOverlayDismissedListener onOverlayDismissedListener2 = introductoryOverlayView2.dismissListener;
                    if (onOverlayDismissedListener2 != null) {
                        onOverlayDismissedListener2.onOverlayDismissed();
                    }
                    introductoryOverlayView2.dismiss();
                    return;
                }
                return;
        }
    }
}
