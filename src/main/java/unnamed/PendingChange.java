// A change waiting for ListItemAnimator's next run: the old and new holder and the offset between them.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PendingChange {
    public RecyclerView.ViewHolder oldHolder, newHolder;
    public final int fromX, fromY, toX, toY;

    public PendingChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
