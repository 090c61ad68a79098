// The build copy of ScrollSyncLambda: variant 1, the fast scroller's drag (FastScroller hosts it on the library playlist
// page). Variant 0, the restart lambda of ScrollSyncContent.render, waits with the whole file in
// src/pending/java/unnamed/ScrollSyncLambda.java.
package unnamed;

import java.util.List;

import unnamed.scroll.HeaderCallbacks;

public final class ScrollSyncLambda implements SuspendFunction2 {
    public final int variant;
    public final Object content;
    public final Object initState;
    public final Object listData;
    public final Object relativeHorizontal;
    public final float relativeVertical;
    public final int requestedLinesPerSet;
    public final Object splitterFraction;
    public final int splitterMinWidth;
    public final Object stickyHeight;
    public final Object stickyTop;
    public final Object visiblePairs;

    /**
     * Each argument lands in a field as follows: bounds in stickyTop, density in visiblePairs,
     * list state in stickyHeight, task scope in relativeHorizontal, the two float cells in
     * initState and content, the time cell in splitterFraction and the header callbacks in
     * listData.
     */
    public ScrollSyncLambda(LayoutBounds layoutBounds, DensityScale density, ListState listState, int i, int i2, TaskScope taskScope, float f, FloatCell floatCell, LongCell longCell, FloatCell floatCell2, HeaderCallbacks headerCallbacks) {
        this.variant = 1;
        this.stickyTop = layoutBounds;
        this.visiblePairs = density;
        this.stickyHeight = listState;
        this.splitterMinWidth = i;
        this.requestedLinesPerSet = i2;
        this.relativeHorizontal = taskScope;
        this.relativeVertical = f;
        this.initState = floatCell;
        this.splitterFraction = longCell;
        this.content = floatCell2;
        this.listData = headerCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                DragChange measure = (DragChange) obj;
                long currentTimeMillis = System.currentTimeMillis();
                // The low 32 bits of a packed size or offset hold the vertical component.
                float height = (int) (((LayoutNodeBounds) this.stickyTop).packedSize & 0xffffffffL);
                // relativeVertical is converted to pixels, and half of it is taken off the
                // pointer's y before that value is passed on with the range 0 to height minus the
                // full pixel span.
                float intensity = ((DensityScale) this.visiblePairs).toPx(this.relativeVertical);
                int scrollState = (int) (measure.position & 0xffffffffL);
                float draggableOffset = DragMath.draggableOffset(Float.intBitsToFloat(scrollState) - (intensity / 2), 0.0f, height - intensity);
                ListLayoutInfo value = ((ListState) this.stickyHeight).layoutInfo();
                // Counts the items after the first splitterMinWidth; both weight tables and the
                // scroll range use this count.
                int index = value.totalItemsCount - this.splitterMinWidth;
                // Smoothing weight grows with the number of items.
                float layoutDirection = 0.7f;
                // With fewer than 20 items the new offset gets weight 0.1, so a stored 100 and a
                // new 200 give 0.1 × 200 + 0.9 × 100 = 110.
                if (index < 20) {
                    layoutDirection = 0.1f;
                } else if (index < 50) {
                    layoutDirection = 0.3f;
                }
                ((FloatCell) this.initState).set((draggableOffset * layoutDirection) + ((1.0f - layoutDirection) * ((FloatCell) this.initState).get()));
                // Scroll updates are throttled to one every 40 ms.
                if (currentTimeMillis - ((LongCell) this.splitterFraction).get() < 40) {
                    // The smoothed offset above still changes on throttled events; only the scroll
                    // work is skipped.
                    return UnitValue.INSTANCE;
                }
                ((LongCell) this.splitterFraction).set(currentTimeMillis);
                List l = value.visibleItemsInfo;
                if (l.isEmpty()) {
                    return UnitValue.INSTANCE;
                }
                // Range is the items beyond the visible ones, at least 1; no scroll starts when it
                // does not exceed requestedLinesPerSet.
                int coerceAtLeast = Math.max(1, index - l.size());
                if (coerceAtLeast <= this.requestedLinesPerSet) {
                    return UnitValue.INSTANCE;
                }
                // The pointer's y divided by the full height gives a 0 to 1 fraction, smoothed
                // with its own larger weights into the second cell.
                float draggableOffset2 = DragMath.draggableOffset(Float.intBitsToFloat(scrollState) / ((int) (((LayoutNodeBounds) this.stickyTop).packedSize & 0xffffffffL)), 0.0f, 1.0f);
                float layoutDirection2 = 0.8f;
                if (index < 20) {
                    layoutDirection2 = 0.15f;
                } else if (index < 50) {
                    layoutDirection2 = 0.4f;
                }
                ((FloatCell) this.content).set((draggableOffset2 * layoutDirection2) + ((1.0f - layoutDirection2) * ((FloatCell) this.content).get()));
                // Maps the smoothed fraction onto the range, offset by splitterMinWidth and
                // bounded by the last item; 120 items, splitterMinWidth 0, 20 visible and fraction
                // 0.5 give range 100 and index 50.
                int y = DragMath.coerceIndex((int) (((FloatCell) this.content).get() * coerceAtLeast) + this.splitterMinWidth, this.splitterMinWidth, value.totalItemsCount - 1);
                // Skips the launch when the index equals the one last scrolled to.
                if (Math.abs(y - ((HeaderCallbacks) this.listData).get()) < 1) {
                    return UnitValue.INSTANCE;
                }
                ((HeaderCallbacks) this.listData).set(y);
                // The scroll runs as a new task on the captured scope, so this handler returns
                // without waiting for it.
                TaskLauncher.launch((TaskScope) this.relativeHorizontal, null, null, new ScrollToItemTask((ListState) this.stickyHeight, y, null, 1), 3);
                return UnitValue.INSTANCE;
            // The only constructor sets variant 1, so this branch is not reached.
            default:
                throw new IllegalStateException("variant " + this.variant + " waits in src/pending");
        }
    }

}
