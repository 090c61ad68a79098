/*
 * Holds a shared empty pager layout result and a start snap position, works out the scroll offset
 * for a page from a measured layout, and remembers a saveable PagerState whose page count comes
 * from a supplied function. getItemOffset reads only the layout passed to it. rememberScrollState
 * must run inside composition, because it keeps its state factory in the composer's remembered
 * slot.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateAccess;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.layout.MeasureResult;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class LayoutDefaults {
    public static final SnapPosition defaultPlacement;
    public static final PagerMeasureResult defaultConfig;

    static {
        // Start is used both as the public default and as the snap position inside defaultConfig,
        // so the two agree.
        defaultPlacement = SnapPosition.Start.INSTANCE;
        List measureDefaults = Collections.emptyList();
        MeasureResult measureLambda = PagerStateKt.getEmptyLayoutInfo();
        CoroutineScope scopeHandle = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        // Empty page list, zero sizes and paddings, horizontal orientation and a coroutine scope
        // with an empty context; one empty list fills all three list arguments.
        defaultConfig = new PagerMeasureResult(measureDefaults, 0, 0, 0, Orientation.Horizontal, 0, 0, false, 0, null, null, 0.0f, 0, false, defaultPlacement, measureLambda, false, measureDefaults, measureDefaults, scopeHandle);
    }

    /**
     * Offset of item n: n * (itemSize + spacing) + beforePadding + afterPadding - spacing, less
     * the gap left after placement, and never below 0.
     */
    public static final long getItemOffset(PagerMeasureResult layout, int n) {
        int spacing = layout.getPageSpacing();
        // Widened to long before multiplying, so a large page index cannot overflow int.
        long l = (long)n * (layout.getPageSize() + spacing);
        int beforePadding = layout.getBeforeContentPadding();
        long l2 = l + beforePadding + layout.getAfterContentPadding() - spacing;
        int viewport = layout.getOrientation() == Orientation.Horizontal ? layout.getWidth() : layout.getHeight();
        // The snap position is clamped into [0, viewport], so the subtracted gap runs from 0 to
        // the whole viewport. Example: pageSize 100, spacing 10, no padding, n 5, viewport 300 and
        // a snap position of 0 give 5*110 = 550, then 540, then 540 - 300 = 240.
        long l3 = l2 - (viewport - RangesKt.coerceIn(layout.getSnapPosition().position(viewport, layout.getPageSize(), beforePadding, layout.getAfterContentPadding(), n - 1, n), 0, viewport));
        // When there are too few pages to fill the viewport, the value goes negative and is
        // floored. Example: n 2 with the numbers above gives 210 - 300 = -90, which returns 0.
        if (l3 < 0L) {
            return 0L;
        }
        return l3;
    }

    public static final PagerState rememberScrollState(Function0 function0, Composer composer) {
        Object[] objects = new Object[0];
        Saver saver = PagerStateAccess.SAVER;
        // Page 0 and offset 0.0f are constants, so in practice only a different function0 marks
        // the factory as changed.
        boolean bl = composer.changed(0) | composer.changed(0.0f) | composer.changed(function0);
        Object object = composer.rememberedValue();
        if (bl || object == Composer.Companion.getEmpty()) {
            // The factory captures the current function0 and builds a state at page 0 with offset
            // 0.
            object = (Function0) () -> PagerStateAccess.newState(0, 0.0f, function0);
            composer.updateRememberedValue(object);
        }
        // The empty inputs array means the state is never reset by keys, and
        // PagerStateAccess.SAVER restores it after saved-state recreation.
        PagerState state = (PagerState)RememberSaveableKt.rememberSaveable(objects, saver, (Function0<PagerState>)object, composer, 0);
        // Writes the latest page-count function on every call, so a restored state also picks up
        // the current count.
        PagerStateAccess.pageCountState(state).setValue(function0);
        return state;
    }
}
