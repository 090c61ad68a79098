/*
 * Starts one batch of pending RecyclerView item animations on the shared ListItemAnimator, with
 * mode choosing the kind: 0 runs PendingMove entries, 1 runs PendingChange entries and any other
 * value runs added ViewHolders. Each entry is recorded in the animator's matching running list and
 * given a ViewPropertyAnimator with the animator's duration and a listener, then started. After
 * the loop the batch is emptied and removed from the animator's list of pending batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemAnimationRunner implements Runnable {
    public final int mode;
    public final ListItemAnimator itemAnimator;
    /**
     * Elements must match the mode, since each branch casts them without a check; a wrong type
     * throws ClassCastException.
     */
    public final ArrayList items;

    public ItemAnimationRunner(final ListItemAnimator itemAnimator, final ArrayList items, final int mode) {
        this.mode = mode;
        this.itemAnimator = itemAnimator;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final Iterator iterator = this.items.iterator();
                while (iterator.hasNext()) {
                    final PendingMove move = (PendingMove) iterator.next();
                    final ListItemAnimator animator = this.itemAnimator;
                    final RecyclerView.ViewHolder holder = move.holder;
                    final int fromX = move.fromX;
                    final int fromY = move.fromY;
                    final int toX = move.toX;
                    final int toY = move.toY;
                    final View itemView = holder.itemView;
                    // Deltas are target minus start; e.g. moving from (0,100) to (0,40) gives
                    // deltaX 0 and deltaY -60.
                    final int deltaX = toX - fromX;
                    final int deltaY = toY - fromY;
                    // Only axes that moved get a translation target of 0, so in that example only
                    // translationY animates.
                    if (deltaX != 0) {
                        itemView.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        itemView.animate().translationY(0.0f);
                    }
                    final ViewPropertyAnimator animate = itemView.animate();
                    // The holder enters moveAnimations before start(); the listener receives the
                    // holder, both deltas, the view and the ViewPropertyAnimator.
                    animator.moveAnimations.add(holder);
                    animate.setDuration(animator.moveDuration).setListener(new MoveAnimationListener(animator, holder, deltaX, itemView, deltaY, animate)).start();
                }
                // Every move in the batch has started by here, so the batch is emptied and dropped
                // from movesList.
                this.items.clear();
                this.itemAnimator.movesList.remove(this.items);
                break;
            case 1:
                final Iterator iterator2 = this.items.iterator();
                while (iterator2.hasNext()) {
                    final PendingChange change = (PendingChange) iterator2.next();
                    final ListItemAnimator animator = this.itemAnimator;
                    final ArrayList changeAnimations = animator.changeAnimations;
                    final long changeDuration = animator.changeDuration;
                    final RecyclerView.ViewHolder oldHolder = change.oldHolder;
                    final View view = (oldHolder == null) ? null : oldHolder.itemView;
                    final RecyclerView.ViewHolder newHolder = change.newHolder;
                    final View newView = (newHolder == null) ? null : newHolder.itemView;
                    // Either holder may be null; that side is then skipped, so a change can
                    // animate just one view.
                    if (view != null) {
                        final ViewPropertyAnimator duration = view.animate().setDuration(changeDuration);
                        changeAnimations.add(change.oldHolder);
                        // The outgoing view slides by the change's offset while fading to 0; e.g.
                        // fromX 10 and toX 50 give translationX 40.
                        duration.translationX(change.toX - change.fromX);
                        duration.translationY(change.toY - change.fromY);
                        // The last listener argument is 0 for the old view and 1 for the new one.
                        duration.alpha(0.0f).setListener(new ChangeAnimationListener(animator, change, duration, view, 0)).start();
                    }
                    if (newView != null) {
                        final ViewPropertyAnimator animate2 = newView.animate();
                        changeAnimations.add(change.newHolder);
                        // The incoming view returns to zero translation and full opacity over the
                        // same change duration.
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(changeDuration).alpha(1.0f).setListener(new ChangeAnimationListener(animator, change, animate2, newView, 1)).start();
                    }
                }
                this.items.clear();
                this.itemAnimator.changesList.remove(this.items);
                break;
            default:
                final Iterator iterator3 = this.items.iterator();
                while (iterator3.hasNext()) {
                    final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator3.next();
                    final ListItemAnimator animator = this.itemAnimator;
                    final View itemView = holder.itemView;
                    final ViewPropertyAnimator animate = itemView.animate();
                    // Additions only fade in to alpha 1 over addDuration; no translation target is
                    // set here.
                    animator.addAnimations.add(holder);
                    animate.alpha(1.0f).setDuration(animator.addDuration).setListener(new AddAnimationListener(animator, holder, itemView, animate)).start();
                }
                this.items.clear();
                this.itemAnimator.additionsList.remove(this.items);
                break;
        }
    }
}
