package unnamed;

import androidx.collection.FloatList;
import androidx.compose.material3.carousel.Keyline;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.Strategy;
import java.lang.reflect.Field;
import java.util.List;

/**
 * A carousel strategy as CurveRenderer reads it: the build's material3 Strategy's keylines, steps,
 * shift distances and shift points (the last four private there, read by reflection), the item
 * sizes it publishes to the draw info, and the keyline cache that CurveRenderer fills.
 */
public final class SegmentState {
    public final Strategy strategy;
    public final float gap;
    public final float trailing;
    public final float minOffset;
    public final float inset;
    public final FloatList curveA;
    public final FloatList curveB;
    public final KeylineList baseSegments;
    public final List shortSegments;
    public final List longSegments;
    /** Smallest keyline size and the first focal keyline's size. */
    public final float shadowLeft;
    public final float shadowTop;
    public List pairCache;
    public float cachedOffset;
    public float cachedEnd;
    public KeylineList cachedSegments;

    public SegmentState(Strategy strategy) {
        this.strategy = strategy;
        gap = strategy.getItemSpacing();
        trailing = strategy.getAvailableSpace();
        minOffset = (Float) field(strategy, "startShiftDistance");
        inset = (Float) field(strategy, "endShiftDistance");
        curveA = (FloatList) field(strategy, "startShiftPoints");
        curveB = (FloatList) field(strategy, "endShiftPoints");
        baseSegments = strategy.getDefaultKeylines();
        shortSegments = strategy.getStartKeylineSteps();
        longSegments = strategy.getEndKeylineSteps();
        float min = Float.MAX_VALUE;
        for (Keyline keyline : baseSegments) {
            min = Math.min(min, keyline.getSize());
        }
        shadowLeft = min;
        shadowTop = baseSegments.getFirstFocal().getSize();
    }

    public float baseLength() {
        return strategy.getItemMainAxisSize();
    }

    private static Object field(Strategy strategy, String name) {
        try {
            Field field = Strategy.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(strategy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
