package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The state of the fast scroller.
     */
    public final FastScrollerState scrollState;

    /**
     * Creates a new scroll listener for the given {@link FastScrollerState}.
     *
     * @param state the state of the fast scroller
     */
    public ScrollbarScrollListener(FastScrollerState state) {
        this.scrollState = state;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int offsetX = recyclerView.computeHorizontalScrollOffset();
        int offsetY = recyclerView.computeVerticalScrollOffset();

        // A scrollbar is only needed if the content does not fit within the view
        // and the view is at least the minimum size.
        int scrollBarThreshold = scrollState.minimumRange;
        int verticalRange = scrollState.recyclerView.computeVerticalScrollRange();
        // A scrollbar is needed only when the range exceeds the view size. This also keeps the
        // divisions below from dividing by zero.
        scrollState.needVerticalScrollbar = verticalRange - scrollState.recyclerViewHeight > 0
                && scrollState.recyclerViewHeight >= scrollBarThreshold;
        int horizontalRange = scrollState.recyclerView.computeHorizontalScrollRange();
        scrollState.needHorizontalScrollbar = horizontalRange - scrollState.recyclerViewWidth > 0
                && scrollState.recyclerViewWidth >= scrollBarThreshold;

        // Neither scrollbar is needed: reset the state to 0.
        if (!scrollState.needVerticalScrollbar && !scrollState.needHorizontalScrollbar) {
            if (scrollState.state != 0) {
                scrollState.setState(0);
            }

            return;
        }

        if (scrollState.needVerticalScrollbar) {
            // Update the position and size of the vertical thumb
            scrollState.verticalThumbCenterY =
                    (int) ((scrollState.recyclerViewHeight * (((float) scrollState.recyclerViewHeight / 2) + offsetY))
                            / verticalRange);
            // The thumb is scaled by view/range and capped at the view size. Example:
            // 1000*1000/4000 = 250.
            scrollState.verticalThumbHeight =
                    Math.min(
                            scrollState.recyclerViewHeight,
                            (scrollState.recyclerViewHeight * scrollState.recyclerViewHeight) / verticalRange);
        }

        if (scrollState.needHorizontalScrollbar) {
            // Update the position and size of the horizontal thumb
            scrollState.horizontalThumbCenterX =
                    (int) ((scrollState.recyclerViewWidth * (((float) scrollState.recyclerViewWidth / 2) + offsetX))
                            / horizontalRange);
            scrollState.horizontalThumbWidth =
                    Math.min(
                            scrollState.recyclerViewWidth,
                            (scrollState.recyclerViewWidth * scrollState.recyclerViewWidth) / horizontalRange);
        }

        // Only state 0 or 1 moves to 1. Any other state is left untouched.
        if (scrollState.state == 0
                || scrollState.state == 1) {
            scrollState.setState(1);
        }
    }
}
