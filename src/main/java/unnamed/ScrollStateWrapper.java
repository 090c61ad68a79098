/*
 * Wraps a scrollable state. Scrolling, raw deltas and the in-progress flag come from the delegate,
 * while both can-scroll answers are read from two derived states built over one
 * TextFieldScrollerPosition.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Scroll calls go to the delegate. Only the can-scroll-forward and can-scroll-backward answers
 * come from the text field's scroller position (foundation's textFieldScrollable wrapper).
 */
public final class ScrollStateWrapper implements ScrollableState {
    public final ScrollableState delegate;
    public final State scrollInProgressState;
    public final State canScrollBackwardState;

    public ScrollStateWrapper(ScrollableState delegate, TextFieldScrollerPosition snapFlingBehavior) {
        this.delegate = delegate;
        // Built from eu8 kind 0. Its only reader is getCanScrollForward, while isScrollInProgress
        // asks the delegate.
        this.scrollInProgressState = SnapshotStateKt.derivedStateOf(new eu8(snapFlingBehavior, 0));
        // Built from eu8 kind 1 and read by getCanScrollBackward. As derived states, both
        // recompute only when the snapshot state they read changes.
        this.canScrollBackwardState = SnapshotStateKt.derivedStateOf(new eu8(snapFlingBehavior, 1));
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.delegate.isScrollInProgress();
    }

    @Override
    public final boolean getCanScrollBackward() {
        return ((Boolean) this.canScrollBackwardState.getValue()).booleanValue();
    }

    @Override
    public final Object scroll(MutatePriority priority, Function2 block, Continuation continuation) {
        return this.delegate.scroll(priority, block, continuation);
    }

    @Override
    public final float dispatchRawDelta(float f) {
        return this.delegate.dispatchRawDelta(f);
    }

    @Override
    public final boolean getCanScrollForward() {
        return ((Boolean) this.scrollInProgressState.getValue()).booleanValue();
    }
}
