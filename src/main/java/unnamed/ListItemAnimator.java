// RecyclerView's DefaultItemAnimator as its own class: removals, moves, changes and additions wait
// in pending lists until runPendingAnimations starts them, removals first, then moves and changes,
// then additions (ItemAnimationRunner starts each batch).
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import java.util.ArrayList;
import java.util.List;

public class ListItemAnimator extends SimpleItemAnimator {
    private static TimeInterpolator defaultInterpolator;

    public long moveDuration = 250, changeDuration = 250, addDuration = 120, removeDuration = 120;
    public final ArrayList mPendingRemovals = new ArrayList();
    public final ArrayList mPendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    @Override public long getMoveDuration() { return moveDuration; }
    @Override public void setMoveDuration(long duration) { moveDuration = duration; }
    @Override public long getChangeDuration() { return changeDuration; }
    @Override public void setChangeDuration(long duration) { changeDuration = duration; }
    @Override public long getAddDuration() { return addDuration; }
    @Override public void setAddDuration(long duration) { addDuration = duration; }
    @Override public long getRemoveDuration() { return removeDuration; }
    @Override public void setRemoveDuration(long duration) { removeDuration = duration; }

    @Override
    public void runPendingAnimations() {
        boolean removals = !mPendingRemovals.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        boolean changes = !pendingChanges.isEmpty();
        boolean additions = !mPendingAdditions.isEmpty();
        if (!removals && !moves && !additions && !changes) return;
        for (Object holder : mPendingRemovals) animateRemoveImpl((RecyclerView.ViewHolder) holder);
        mPendingRemovals.clear();
        if (moves) {
            ArrayList batch = new ArrayList(pendingMoves);
            movesList.add(batch);
            pendingMoves.clear();
            Runnable mover = new ItemAnimationRunner(this, batch, 0);
            if (removals) ViewCompat.postOnAnimationDelayed(((PendingMove) batch.get(0)).holder.itemView, mover, removeDuration);
            else mover.run();
        }
        if (changes) {
            ArrayList batch = new ArrayList(pendingChanges);
            changesList.add(batch);
            pendingChanges.clear();
            Runnable changer = new ItemAnimationRunner(this, batch, 1);
            if (removals) ViewCompat.postOnAnimationDelayed(((PendingChange) batch.get(0)).oldHolder.itemView, changer, removeDuration);
            else changer.run();
        }
        if (additions) {
            ArrayList batch = new ArrayList(mPendingAdditions);
            additionsList.add(batch);
            mPendingAdditions.clear();
            Runnable adder = new ItemAnimationRunner(this, batch, 2);
            if (removals || moves || changes) {
                long delay = (removals ? removeDuration : 0) + Math.max(moves ? moveDuration : 0, changes ? changeDuration : 0);
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) batch.get(0)).itemView, adder, delay);
            } else {
                adder.run();
            }
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    private void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        removeAnimations.add(holder);
        animation.setDuration(removeDuration).alpha(0).setListener(new AddAnimationListener(this, holder, view, animation, true)).start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        holder.itemView.setAlpha(0);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) view.setTranslationX(-deltaX);
        if (deltaY != 0) view.setTranslationY(-deltaY);
        pendingMoves.add(new PendingMove(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) return animateMove(oldHolder, fromX, fromY, toX, toY);
        float prevTranslationX = oldHolder.itemView.getTranslationX();
        float prevTranslationY = oldHolder.itemView.getTranslationY();
        float prevAlpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        if (newHolder != null) {
            resetAnimation(newHolder);
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0);
        }
        pendingChanges.add(new PendingChange(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    private void endChangeAnimation(List changes, RecyclerView.ViewHolder holder) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            PendingChange change = (PendingChange) changes.get(i);
            if (endChangeAnimationIfNecessary(change, holder) && change.oldHolder == null && change.newHolder == null) {
                changes.remove(change);
            }
        }
    }

    private void endChangeAnimationIfNecessary(PendingChange change) {
        if (change.oldHolder != null) endChangeAnimationIfNecessary(change, change.oldHolder);
        if (change.newHolder != null) endChangeAnimationIfNecessary(change, change.newHolder);
    }

    private boolean endChangeAnimationIfNecessary(PendingChange change, RecyclerView.ViewHolder holder) {
        boolean oldItem = false;
        if (change.newHolder == holder) {
            change.newHolder = null;
        } else if (change.oldHolder == holder) {
            change.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        holder.itemView.setAlpha(1);
        holder.itemView.setTranslationX(0);
        holder.itemView.setTranslationY(0);
        dispatchChangeFinished(holder, oldItem);
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            PendingMove move = (PendingMove) pendingMoves.get(i);
            if (move.holder == holder) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        endChangeAnimation(pendingChanges, holder);
        if (mPendingRemovals.remove(holder)) {
            view.setAlpha(1);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdditions.remove(holder)) {
            view.setAlpha(1);
            dispatchAddFinished(holder);
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            endChangeAnimation(changes, holder);
            if (changes.isEmpty()) changesList.remove(i);
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                if (((PendingMove) moves.get(j)).holder == holder) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchMoveFinished(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) movesList.remove(i);
                    break;
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            if (additions.remove(holder)) {
                view.setAlpha(1);
                dispatchAddFinished(holder);
                if (additions.isEmpty()) additionsList.remove(i);
            }
        }
        dispatchFinishedWhenDone();
    }

    public void resetAnimation(RecyclerView.ViewHolder holder) {
        if (defaultInterpolator == null) defaultInterpolator = new ValueAnimator().getInterpolator();
        holder.itemView.animate().setInterpolator(defaultInterpolator);
        endAnimation(holder);
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty() || !mPendingRemovals.isEmpty()
                || !moveAnimations.isEmpty() || !removeAnimations.isEmpty() || !addAnimations.isEmpty() || !changeAnimations.isEmpty()
                || !movesList.isEmpty() || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    /** Tells the RecyclerView that all animations ended, once none runs or waits. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished();
    }

    @Override
    public void endAnimations() {
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            PendingMove move = (PendingMove) pendingMoves.get(i);
            move.holder.itemView.setTranslationY(0);
            move.holder.itemView.setTranslationX(0);
            dispatchMoveFinished(move.holder);
            pendingMoves.remove(i);
        }
        for (int i = mPendingRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished((RecyclerView.ViewHolder) mPendingRemovals.remove(i));
        }
        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) mPendingAdditions.remove(i);
            holder.itemView.setAlpha(1);
            dispatchAddFinished(holder);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) endChangeAnimationIfNecessary((PendingChange) pendingChanges.get(i));
        pendingChanges.clear();
        if (!isRunning()) return;
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                PendingMove move = (PendingMove) moves.get(j);
                move.holder.itemView.setTranslationY(0);
                move.holder.itemView.setTranslationX(0);
                dispatchMoveFinished(move.holder);
                moves.remove(j);
                if (moves.isEmpty()) movesList.remove(moves);
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) additions.get(j);
                holder.itemView.setAlpha(1);
                dispatchAddFinished(holder);
                additions.remove(j);
                if (additions.isEmpty()) additionsList.remove(additions);
            }
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                endChangeAnimationIfNecessary((PendingChange) changes.get(j));
                if (changes.isEmpty()) changesList.remove(changes);
            }
        }
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    void cancelAll(List holders) {
        for (int i = holders.size() - 1; i >= 0; i--) ((RecyclerView.ViewHolder) holders.get(i)).itemView.animate().cancel();
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(holder, payloads);
    }
}
