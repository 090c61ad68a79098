// Ends one side of a ListItemAnimator change (side 0 the old view, 1 the new): the view is restored and the change reported finished.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    private final ListItemAnimator animator;
    private final PendingChange change;
    private final ViewPropertyAnimator animation;
    private final View view;
    private final int side;

    public ChangeAnimationListener(ListItemAnimator animator, PendingChange change, ViewPropertyAnimator animation, View view, int side) {
        this.animator = animator;
        this.change = change;
        this.animation = animation;
        this.view = view;
        this.side = side;
    }

    private RecyclerView.ViewHolder holder() {
        return side == 0 ? change.oldHolder : change.newHolder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchChangeStarting(holder(), side == 0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        this.animator.dispatchChangeFinished(holder(), side == 0);
        this.animator.changeAnimations.remove(holder());
        this.animator.dispatchFinishedWhenDone();
    }
}
