// Ends a ListItemAnimator addition (or, when removing, a removal): the view is left opaque and the step reported finished.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class AddAnimationListener extends AnimatorListenerAdapter {
    private final ListItemAnimator animator;
    private final RecyclerView.ViewHolder holder;
    private final View view;
    private final ViewPropertyAnimator animation;
    private final boolean removing;

    public AddAnimationListener(ListItemAnimator animator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animation) {
        this(animator, holder, view, animation, false);
    }

    public AddAnimationListener(ListItemAnimator animator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animation, boolean removing) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.animation = animation;
        this.removing = removing;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (removing) this.animator.dispatchRemoveStarting(holder);
        else this.animator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (!removing) view.setAlpha(1);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        if (removing) {
            view.setAlpha(1);
            this.animator.dispatchRemoveFinished(holder);
            this.animator.removeAnimations.remove(holder);
        } else {
            this.animator.dispatchAddFinished(holder);
            this.animator.addAnimations.remove(holder);
        }
        this.animator.dispatchFinishedWhenDone();
    }
}
