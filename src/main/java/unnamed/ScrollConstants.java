/*
 * Fling constants computed once at class load from the platform scroll friction and two fixed
 * decay ratios.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollConstants {
    public static final double flingDecayOffset;
    public static final double flingDecayRate;
    public static final float scrollFriction;

    static {
        scrollFriction = ViewConfiguration.getScrollFriction();
        // log(0.78) / log(0.9) is about 2.358, so the offset is about 1.358.
        flingDecayRate = Math.log(0.78) / Math.log(0.9);
        flingDecayOffset = ScrollConstants.flingDecayRate - 1.0;
    }
}
