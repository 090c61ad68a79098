// Ends a ListItemAnimator move: the translation that did not animate is reset, and the move is reported finished.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class MoveAnimationListener extends AnimatorListenerAdapter {
    private final ListItemAnimator animator;
    private final RecyclerView.ViewHolder holder;
    private final int deltaX, deltaY;
    private final View view;
    private final ViewPropertyAnimator animation;

    public MoveAnimationListener(ListItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (deltaX != 0) view.setTranslationX(0);
        if (deltaY != 0) view.setTranslationY(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        this.animator.dispatchMoveFinished(holder);
        this.animator.moveAnimations.remove(holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
