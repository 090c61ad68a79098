package unnamed;

/**
 * Scroll calls go to the delegate. Only the scroll-in-progress and can-scroll-backward answers
 * come from the snap fling behavior.
 */
public final class ScrollStateWrapper implements up7 {
    public final up7 delegate;
    public final f72 scrollInProgressState;
    public final f72 canScrollBackwardState;

    public ScrollStateWrapper(up7 delegate, gu8 snapFlingBehavior) {
        this.delegate = delegate;
        // Selector 0 of eu8 feeds d() and selector 1 feeds b(). The states are built once, in the
        // constructor.
        this.scrollInProgressState = z18.o(new eu8(snapFlingBehavior, 0));
        this.canScrollBackwardState = z18.o(new eu8(snapFlingBehavior, 1));
    }

    @Override
    public final boolean a() {
        return this.delegate.a();
    }

    @Override
    public final boolean b() {
        return ((Boolean) this.canScrollBackwardState.getValue()).booleanValue();
    }

    @Override
    public final Object c(nt5 priority, d93 block, em1 continuation) {
        return this.delegate.c(priority, block, continuation);
    }

    @Override
    public final float e(float f) {
        return this.delegate.e(f);
    }

    @Override
    public final boolean d() {
        return ((Boolean) this.scrollInProgressState.getValue()).booleanValue();
    }
}
