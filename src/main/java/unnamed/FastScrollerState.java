// A RecyclerView fast scroller's state: the list's size, which scrollbars it needs and where their thumbs sit.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollerState {
    public final RecyclerView recyclerView;
    public final int minimumRange;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    /** 0 hidden, 1 visible, 2 dragging. */
    public int state;

    public FastScrollerState(RecyclerView recyclerView, int minimumRange) {
        this.recyclerView = recyclerView;
        this.minimumRange = minimumRange;
        recyclerView.addOnScrollListener(new ScrollbarScrollListener(this));
    }

    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
