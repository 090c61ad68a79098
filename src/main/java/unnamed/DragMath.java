// The fast scroller's bounds (kotlin.ranges' coerceIn).
package unnamed;

import kotlin.ranges.RangesKt;

public final class DragMath {
    private DragMath() {
    }

    public static float draggableOffset(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIndex(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
