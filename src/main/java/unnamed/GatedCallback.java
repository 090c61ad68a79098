/*
 * Wraps an observer so that, when invoked, it passes the stored beyondBoundsInfo and isVertical to
 * focusedBoundsObserver only when hasVisibleItems is false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GatedCallback implements Function0 {
    public final do7 beyondBoundsInfo;
    public final Function2 focusedBoundsObserver;
    public final boolean hasVisibleItems;
    public final boolean isVertical;
    public final int caseIndex;

    public GatedCallback(boolean hasVisibleItems, Function2 focusedBoundsObserver, do7 beyondBoundsInfo, boolean isVertical, int caseIndex) {
        this.caseIndex = caseIndex;
        this.hasVisibleItems = hasVisibleItems;
        this.focusedBoundsObserver = focusedBoundsObserver;
        this.beyondBoundsInfo = beyondBoundsInfo;
        this.isVertical = isVertical;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        boolean vertical = this.isVertical;
        do7 boundsInfo = this.beyondBoundsInfo;
        Function2 observer = this.focusedBoundsObserver;
        boolean visible = this.hasVisibleItems;
        // Both case values run the same check, so caseIndex does not change the result. With
        // hasVisibleItems true the observer is never called, and invoke just returns Unit.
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
