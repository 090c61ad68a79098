// The Cast button's introductory overlay, a view over the activity's decor view; DismissOverlayRunnable takes it down.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class IntroductoryOverlayView extends FrameLayout implements IntroductoryOverlay {
    public final Activity activity;
    public final IntroductoryOverlay.OnOverlayDismissedListener dismissListener;
    public boolean isShown;

    public IntroductoryOverlayView(Activity activity, IntroductoryOverlay.OnOverlayDismissedListener dismissListener) {
        super(activity);
        this.activity = activity;
        this.dismissListener = dismissListener;
        // A tap on the overlay dismisses it.
        setOnClickListener(v -> post(new DismissOverlayRunnable(new OverlayHolder(this), activity, 1)));
    }

    @Override
    public void show() {
        if (!isShown) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
            isShown = true;
        }
    }

    @Override
    public void remove() {
        new DismissOverlayRunnable(new OverlayHolder(this), activity, 0).run();
    }

    public void dismiss() {
        isShown = false;
    }
}
