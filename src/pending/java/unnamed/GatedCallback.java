package unnamed;

/**
 * Calls the observer with boundsInfo and isVertical, only when hasVisibleItems is false.
 */
public final class GatedCallback implements n83 {
    public final do7 beyondBoundsInfo;
    public final d93 focusedBoundsObserver;
    public final boolean hasVisibleItems;
    public final boolean isVertical;
    public final int caseIndex;

    public GatedCallback(boolean hasVisibleItems, d93 focusedBoundsObserver, do7 beyondBoundsInfo, boolean isVertical, int caseIndex) {
        this.caseIndex = caseIndex;
        this.hasVisibleItems = hasVisibleItems;
        this.focusedBoundsObserver = focusedBoundsObserver;
        this.beyondBoundsInfo = beyondBoundsInfo;
        this.isVertical = isVertical;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        dd9 unit = dd9.a;
        boolean vertical = this.isVertical;
        do7 boundsInfo = this.beyondBoundsInfo;
        d93 observer = this.focusedBoundsObserver;
        boolean visible = this.hasVisibleItems;
        // Both branches do the same thing, so caseIndex does not change the behaviour.
        switch (i) {
            case 0:
                if (!visible) {
                    observer.invoke(boundsInfo, Boolean.valueOf(vertical));
                }
                break;
            default:
                if (!visible) {
                    observer.invoke(boundsInfo, Boolean.valueOf(vertical));
                }
                break;
        }
        return unit;
    }
}
