/*
 * Places one carousel item with a graphics layer and, on each call, works out how that item is
 * sized from the carousel's keylines. The scroll offset comes from the pager's current page and
 * offset fraction times the item step, less a snap offset. Near either end the keyline list is
 * blended between stored keyline lists along a breakpoint curve; in between, the base list is
 * used. The result is cached in the shared SegmentState. The two keylines around the item's centre
 * are then interpolated. The resulting rectangle is written into the shared AnimatedRectHolder,
 * and RenderParams are built for placeWithLayer.
 */
package unnamed;

import androidx.collection.FloatList;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.carousel.Keyline;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListKt;
import androidx.compose.material3.carousel.KeylineSnapPositionKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;

/**
 * $segmentCount is multiplied by the step width in invoke, so it gives this item's position in
 * steps along the carousel.
 */
public final class CurveRenderer implements Function1 {
    public final CarouselState $layout;
    public final SegmentState $segmentState;
    public final int $segmentCount;
    public final boolean $vertical;
    public final float $width;
    public final float $height;
    public final AnimatedRectHolder $shadowParams;
    public final Placeable $drawScope;
    public final float $offset;
    public final Shape $brush;
    public final boolean $clipToBounds;

    public CurveRenderer(CarouselState layout2, SegmentState segmentState, int i, boolean z, float f, float f2, AnimatedRectHolder animatedRectHolder, Placeable drawScope, float f3, Shape brush, boolean z2) {
        this.$layout = layout2;
        this.$segmentState = segmentState;
        this.$segmentCount = i;
        this.$vertical = z;
        this.$width = f;
        this.$height = f2;
        this.$shadowParams = animatedRectHolder;
        this.$drawScope = drawScope;
        this.$offset = f3;
        this.$brush = brush;
        this.$clipToBounds = z2;
    }

    @Override
    public final Object invoke(Object o) {
        Placeable.PlacementScope placementHost = (Placeable.PlacementScope) o;
        SegmentState segmentState = this.$segmentState;
        float baseLength = segmentState.baseLength();
        float gap = segmentState.gap;
        float step = baseLength + gap;
        CarouselState layout = this.$layout;
        // Example: base length 100 and gap 8 give a step of 108, so page 2 with fraction 0.5
        // yields 216 + 54 = 270 before the snap offset is taken off.
        float factor = layout.getPagerState$material3().getCurrentPage() * step;
        CarouselPagerState layoutPart = layout.getPagerState$material3();
        float offsetStart = layoutPart.getCurrentPageOffsetFraction() * step + factor - KeylineSnapPositionKt.getSnapPositionOffset(segmentState.strategy, layoutPart.getCurrentPage(), layoutPart.getPageCount());
        float length = layoutPart.getPageCount();
        float scaledLength = segmentState.baseLength() * length;
        float position2 = 1.0F;
        // The trailing limit is the computeEnd result less segmentState.trailing, and it never
        // goes below 0.
        float trailing = FloatMath.computeEnd(length, 1.0F, gap, scaledLength) - segmentState.trailing;
        if (trailing < 0.0F) {
            trailing = 0.0F;
        }
        KeylineList segments;
        // The interpolated segments are cached until the start offset or the trailing space changes.
        if (offsetStart != segmentState.cachedOffset || trailing != segmentState.cachedEnd || (segments = segmentState.cachedSegments) == null) {
            List list = segmentState.longSegments;
            List shortSegments = segmentState.shortSegments;
            // Only the clamped copy is used in the comparisons; the raw offsetStart is what gets
            // cached and used for the item centre.
            float offsetStart2 = Math.max(0.0F, offsetStart);
            float edgeOffsetMin = segmentState.minOffset;
            float uncoveredLeft = Math.max(0.0F, trailing - segmentState.inset);
            // Between minOffset and uncoveredLeft, the base keylines are used unchanged. Below
            // that range, curveA blends the short lists; past it, curveB blends the long lists.
            if (!(edgeOffsetMin <= offsetStart2) || !(offsetStart2 <= uncoveredLeft)) {
                float interpolate = MathUtil.interpolate(1.0F, 0.0F, 0.0F, edgeOffsetMin, offsetStart2);
                FloatList curve = segmentState.curveA;
                if (offsetStart2 > uncoveredLeft) {
                    interpolate = MathUtil.interpolate(0.0F, 1.0F, uncoveredLeft, trailing, offsetStart2);
                    curve = segmentState.curveB;
                    // With almost no room left, blend only between the last short and the last long segments.
                    if (uncoveredLeft < 0.01F && shortSegments.size() == 2 && list.size() == 2) {
                        if (segmentState.pairCache == null) {
                            segmentState.pairCache = CollectionUtil.listOf(new KeylineList[]{(KeylineList) CollectionUtil.last(shortSegments), (KeylineList) CollectionUtil.last(list)});
                        }
                        list = segmentState.pairCache;
                    }
                } else {
                    list = shortSegments;
                }
                // This scans for the first breakpoint at or above the blend progress, and fraction
                // is the progress between that breakpoint and the one before it. Curve [0, 0.5, 1]
                // with progress 0.75 gives lists 1 and 2 with fraction 0.5; if no breakpoint is
                // reached, list 0 is used with fraction 0.
                float value = curve.get(0);
                int count = list.size();
                int i = 1;
                int i2;
                float fraction;
                while (true) {
                    if (i >= count) {
                        fraction = 0.0F;
                        i2 = 0;
                        i = 0;
                        break;
                    }
                    float nextValue = curve.get(i);
                    if (interpolate <= nextValue) {
                        i2 = i - 1;
                        fraction = MathUtil.interpolate(0.0F, 1.0F, value, nextValue, interpolate);
                        break;
                    }
                    i++;
                    value = nextValue;
                }
                KeylineList from = (KeylineList) list.get(i2);
                KeylineList to = (KeylineList) list.get(i);
                // Keylines are blended pairwise by index, so to is read at each index that from
                // has.
                ArrayList mixed = new ArrayList<>(from.size());
                int itemCount = from.size();
                for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                    mixed.add(KeylineListKt.lerp(from.get(itemIndex), to.get(itemIndex), fraction));
                }
                segments = new KeylineList(mixed);
            } else {
                segments = segmentState.baseSegments;
            }
            // The raw offset and limit are stored so the check above can reuse the result until
            // either changes.
            segmentState.cachedOffset = offsetStart;
            segmentState.cachedEnd = trailing;
            segmentState.cachedSegments = segments;
        }
        float stepWidth = segmentState.baseLength() + gap;
        float stepOffset = this.$segmentCount * stepWidth;
        // This is the item centre relative to the scroll: with base 100, gap 8, item 3 and offset
        // 270, it is 50 + 324 - 270 = 104.
        float coveredWidth = segmentState.baseLength() / 2.0F + stepOffset - offsetStart;
        // Walks back to the last keyline whose unadjusted offset lies below the centre, and falls
        // back to the first keyline when none does.
        int i7 = segments.size() - 1;
        Keyline prev;
        findPrev: {
            if (i7 >= 0) {
                while (true) {
                    int previousIndex = i7 - 1;
                    prev = segments.get(i7);
                    if (prev.getUnadjustedOffset() < coveredWidth) {
                        break findPrev;
                    }
                    if (previousIndex < 0) {
                        break;
                    }
                    i7 = previousIndex;
                }
            }
            prev = (Keyline) CollectionUtil.first(segments);
        }
        // Finds the first keyline at or past the centre, and falls back to the last keyline when
        // none is.
        int size = segments.size();
        int endPos = 0;
        Keyline next;
        while (true) {
            if (endPos >= size) {
                next = null;
                break;
            }
            next = segments.get(endPos);
            if (next.getUnadjustedOffset() >= coveredWidth) {
                break;
            }
            endPos++;
        }
        if (next == null) {
            next = (Keyline) CollectionUtil.last(segments);
        }
        // When both bounds are the same keyline, the fraction stays 1. Otherwise, for example prev
        // at 80, next at 130 and a centre at 104, it is 24 / 50 = 0.48.
        if (!Intrinsics.areEqual(prev, next)) {
            float nextPosition = next.getUnadjustedOffset();
            float prevPosition = prev.getUnadjustedOffset();
            position2 = (coveredWidth - prevPosition) / (nextPosition - prevPosition);
        }
        Keyline focusedSegment = KeylineListKt.lerp(prev, next, position2);
        float segmentWidth = focusedSegment.getSize();
        boolean sameFocused = prev.equals(next);
        boolean vertical = this.$vertical;
        float canvasWidth = this.$width;
        // Vertical items span the full width and take the focused size along the height;
        // horizontal items are the reverse. For example, horizontal with base 100, size 60 and
        // height 200 gives left 20, right 80, top 0 and bottom 200.
        float centerX = vertical ? (canvasWidth / 2.0F) : (segmentState.baseLength() / 2.0F);
        float canvasHeight = this.$height;
        float centerY = vertical ? (segmentState.baseLength() / 2.0F) : (canvasHeight / 2.0F);
        float adjust = vertical ? (canvasWidth / 2.0F) : (segmentWidth / 2.0F);
        float adjust2 = vertical ? (segmentWidth / 2.0F) : (canvasHeight / 2.0F);
        float left = centerX - adjust;
        float top = centerY - adjust2;
        float right = centerX + adjust;
        float bottom = centerY + adjust2;
        AnimatedRectHolder animatedRectHolder = this.$shadowParams;
        animatedRectHolder.scaleValue.setFloatValue(segmentWidth);
        float shadowLeft = segmentState.shadowLeft;
        animatedRectHolder.alphaValue.setFloatValue(shadowLeft);
        float shadowTop = segmentState.shadowTop;
        animatedRectHolder.cornerValue.setFloatValue(shadowTop);
        animatedRectHolder.leftValue.setFloatValue(left);
        animatedRectHolder.topValue.setFloatValue(top);
        animatedRectHolder.rightValue.setFloatValue(right);
        animatedRectHolder.bottomValue.setFloatValue(bottom);
        // True when the focused rectangle does not cover the whole canvas.
        boolean partial = left != 0.0F || top != 0.0F || right != canvasWidth || bottom != canvasHeight;
        FloatRef floatRef = new FloatRef();
        // The offset gap starts as the focused keyline's offset less the centre, and it is
        // recomputed by FloatMath.adjust only when prev and next are equal.
        float overflow = floatRef.element = focusedSegment.getOffset() - coveredWidth;
        if (sameFocused) {
            floatRef.element = FloatMath.adjust(coveredWidth, focusedSegment.getUnadjustedOffset(), segmentWidth, overflow);
        }
        // The FloatRef itself is handed over, so RenderParams sees the value computed just above.
        RenderParams renderParams = new RenderParams(partial, this.$brush, vertical, floatRef, this.$clipToBounds);
        // The fourth argument of placeWithLayer is the z-index, and the item is placed at 0, 0.
        placementHost.placeWithLayer(this.$drawScope, 0, 0, this.$offset, renderParams);
        return Unit.INSTANCE;
    }
}
