/*
 * Passes a RecyclerView's item appearance and persistence animations to its item animator, which
 * both methods cast to DefaultItemAnimator. Each method first marks the holder non-recyclable. It
 * then either queues the holder in one of the animator's pending lists or asks the animator to
 * move it from its old position to its new one. The RecyclerView's animation runner is posted only
 * when the queueing or the move reports that there is work to run.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;

public final class ItemAnimationHelper {
    public final RecyclerView recyclerView;

    public ItemAnimationHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void animateAppearance(RecyclerView.ViewHolder viewHolder, PositionInfo positionInfo, PositionInfo positionInfo2) {
        viewHolder.setIsRecyclable(false);
        RecyclerView recyclerView = this.recyclerView;
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        boolean z = true;
        // A missing pre-layout position, or an unchanged one, counts as an addition: the view
        // starts at alpha 0 and is queued. For example, pre (10,20) and post (10,20) is an
        // addition, while pre (10,20) and post (10,80) becomes a move from top 20 to 80.
        if (positionInfo == null || (positionInfo.left == positionInfo2.left && positionInfo.top == positionInfo2.top)) {
            defaultItemAnimator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0F);
            defaultItemAnimator.mPendingAdditions.add(viewHolder);
        } else {
            // Whether the runner is posted depends on animateMove's return value.
            z = defaultItemAnimator.animateMove(viewHolder, positionInfo.left, positionInfo.top, positionInfo2.left, positionInfo2.top);
        }
        if (z) {
            RecyclerViewAccess.postAnimationRunner(recyclerView);
        }
    }

    public void animatePersistence(RecyclerView.ViewHolder viewHolder, PositionInfo positionInfo, PositionInfo positionInfo2) {
        RecyclerViewAccess.unscrapView(this.recyclerView, viewHolder);
        RecyclerViewAccess.addAnimatingView(this.recyclerView, viewHolder);
        viewHolder.setIsRecyclable(false);
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        int i = positionInfo.left;
        int i2 = positionInfo.top;
        View view = viewHolder.itemView;
        // With no post-layout position, the view's current left and top are used as the target.
        int left = positionInfo2 == null ? view.getLeft() : positionInfo2.left;
        int top = positionInfo2 == null ? view.getTop() : positionInfo2.top;
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
        boolean g;
        // The view is laid out at the target first, and the move then runs from the old position.
        // For example, pre (0,100) and post (0,40) places the view at top 40 and animates from
        // 100. Removed holders, and holders whose position did not change, are queued as pending
        // removals instead.
        if (!RecyclerViewAccess.isRemoved(viewHolder) && (i != left || i2 != top)) {
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            g = defaultItemAnimator.animateMove(viewHolder, i, i2, left, top);
        } else {
            defaultItemAnimator.resetAnimation(viewHolder);
            defaultItemAnimator.mPendingRemovals.add(viewHolder);
            g = true;
        }
        if (g) {
            RecyclerViewAccess.postAnimationRunner(recyclerView);
        }
    }
}
