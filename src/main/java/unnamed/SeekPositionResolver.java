/*
 * Measures a child and reports a size that may be animated, keeping separate placeables and sizes
 * depending on scope.d0(). When scope.d0() is false and sizeAnimation is set, the measured size
 * becomes the target of sizeAnimation, and the animated value is both reported and recorded in
 * lastSize. T0 resets lastSize to its marker.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class SeekPositionResolver extends zz3 {
    public xl6 lookaheadPlaceable;
    public xl6 placeable;
    public v79 sizeAnimation;
    public State sizeState;
    public CachedSourceHolder transitionScope;
    public long lookaheadSize;
    public long measuredSize;
    public final wo placeMeasured;
    public final wo placeLookahead;
    public long lastSize;

    public SeekPositionResolver(v79 sizeAnimation, State sizeState, CachedSourceHolder transitionScope) {
        super(1);
        this.sizeAnimation = sizeAnimation;
        this.sizeState = sizeState;
        this.transitionScope = transitionScope;
        this.lookaheadSize = 0L;
        this.measuredSize = 0L;
        this.placeLookahead = new wo(this, 1);
        this.placeMeasured = new wo(this, 0);
        // unset marker for the last measured size
        this.lastSize = -9223372034707292160L;
    }

    @Override
    public final void T0() {
        this.lastSize = -9223372034707292160L;
    }

    @Override
    public final o65 c(p65 scope, i65 measurable, long constraints) {
        xl6 measuredPlaceable = measurable.z(constraints);
        long width = measuredPlaceable.X;
        long height = measuredPlaceable.Y;
        // Width and height are packed into one long: width 100 and height 50 give (100 << 32) |
        // 50. The result is split back into width and height by >> 32 and by the low 32-bit mask.
        long size = (width << 32) | (height & 4294967295L);
        if (!scope.d0()) {
            v79 animation = this.sizeAnimation;
            if (animation == null) {
                this.lastSize = size;
            } else {
                long targetSize = size;
                u79 animatedSize = animation.a(new xo(this, targetSize, 0), null, null, new xo(this, targetSize, 1));
                size = ((oy3) animatedSize.getValue()).a;
                this.lastSize = ((oy3) animatedSize.getValue()).a;
            }
        }
        // When scope.d0() is true, the raw measured size is used unchanged, stored in the
        // lookahead fields, and placed through placeLookahead.
        if (scope.d0()) {
            this.lookaheadPlaceable = measuredPlaceable;
            this.lookaheadSize = size;
            return scope.M((int) (size >> 32), (int) (size & 4294967295L), ym2.X, this.placeLookahead);
        }
        this.placeable = measuredPlaceable;
        this.measuredSize = size;
        return scope.M((int) (size >> 32), (int) (size & 4294967295L), ym2.X, this.placeMeasured);
    }
}
