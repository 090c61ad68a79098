// A move waiting for ListItemAnimator's next run: the holder and where it goes from and to.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PendingMove {
    public final RecyclerView.ViewHolder holder;
    public final int fromX, fromY, toX, toY;

    public PendingMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
