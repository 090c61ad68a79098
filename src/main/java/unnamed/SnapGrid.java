/*
 * Maps pointer positions, packed as two floats in one long, onto a text layout. clamp keeps a
 * position inside lowerBound's box as seen from upperBound. toGridSpace and fromGridSpace convert
 * between the two coordinate spaces when both are attached. toIndex and isInBounds chain clamp,
 * then toGridSpace, before querying the TextLayoutResult.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;

public final class SnapGrid {
    public final TextLayoutResult grid;
    /**
     * Starts null and is assigned later; while it is null, clamp uses Rect.Zero and the
     * conversions return positions unchanged.
     */
    public LayoutCoordinates lowerBound;
    public LayoutCoordinates upperBound;

    public SnapGrid(TextLayoutResult grid, LayoutCoordinates image) {
        this.grid = grid;
        this.lowerBound = null;
        this.upperBound = image;
    }

    /**
     * pos packs two floats: x in the high 32 bits and y in the low 32 bits. Without both attached
     * bounds, it clamps to Rect.Zero.
     */
    public final long clamp(long pos) {
        LayoutCoordinates lowerBound = this.lowerBound;
        final Rect defaultBounds = Rect.Companion.getZero();

        Rect bounds = defaultBounds;
        // Bounds change from Rect.Zero only when lowerBound is attached and upperBound is set.
        // localBoundingBoxOf then gives lowerBound's box in upperBound's coordinates, clipped
        // because of the true flag.
        if (lowerBound != null) {
            final boolean r = lowerBound.isAttached();
            Rect bounds2;

            if (r) {
                LayoutCoordinates upperBound = this.upperBound;
                if (upperBound != null) {
                    bounds2 = upperBound.localBoundingBoxOf(lowerBound, true);
                } else {
                    bounds2 = null;
                }
            } else {
                // A detached lowerBound clamps to Rect.Zero rather than leaving the position
                // unclamped.
                bounds2 = defaultBounds;
            }

            // A null result, from an attached lowerBound with no upperBound, keeps Rect.Zero.
            if (bounds2 != null) {
                bounds = bounds2;
            }
        }

        // Clamp x into [left, right]
        int xi = (int) (pos >> 32);
        float x = Float.intBitsToFloat(xi);
        if (x < bounds.getLeft()) {
            x = bounds.getLeft();
        } else if (x > bounds.getRight()) {
            x = bounds.getRight();
        }

        // Clamp y into [top, bottom]
        int yi = (int) (pos & 0xFFFFFFFFL);
        // With bounds of left 0, right 100, top 0 and bottom 50, an input of (120, -5) comes out
        // as (100, 0).
        float y = Float.intBitsToFloat(yi);
        if (y < bounds.getTop()) {
            y = bounds.getTop();
        } else if (y > bounds.getBottom()) {
            y = bounds.getBottom();
        }
        // y's bits are masked to 32 bits so that sign extension cannot overwrite x in the high
        // half.
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Optionally clamps, moves the position into lowerBound's space, then passes it with the
     * layout to ComposeValues.offsetForPosition.
     */
    public final int toIndex(final long pos, final boolean clamped) {
        final long clampedPos = (clamped ?

                clamp(pos) :

                pos);

        final long copy = clampedPos;

        final long base = toGridSpace(copy);

        return ComposeValues.offsetForPosition(grid, base);
    }

    /**
     * Always clamps before converting. It is true only when x lies within the left and right edges
     * of the line at that y; for a line from 10 to 80, x = 50 is in and x = 90 is out.
     */
    public final boolean isInBounds(final long pos) {
        final long clamped = clamp(pos);
        final long gridSpacePos = toGridSpace(clamped);
        final float y = Float.intBitsToFloat((int) (gridSpacePos & 0xFFFFFFFFL));
        final TextLayoutResult grid = this.grid;
        final int v = grid.getMultiParagraph().getLineForVerticalPosition(y);
        final float x = Float.intBitsToFloat((int) (gridSpacePos >> 32));
        final float trackSize = grid.getLineLeft(v);
        final float i = x;
        if (i >= trackSize &&

                Float.intBitsToFloat((int) (gridSpacePos >> 32)) <= grid.getLineRight(v)) return true;

        return false;
    }

    /**
     * Uses ComposeValues.localPositionOf with lowerBound first only when both bounds are non-null
     * and attached; otherwise the input comes back untouched.
     */
    public final long toGridSpace(long pos) {
        LayoutCoordinates lowerBound = this.lowerBound;
        if (lowerBound != null) {
            if (!lowerBound.isAttached()) {
                lowerBound = null;
            }
            if (lowerBound != null) {
                LayoutCoordinates upperBound = this.upperBound;
                if (upperBound != null) {
                    if (!upperBound.isAttached()) {
                        upperBound = null;
                    }

                    if (upperBound != null) {
                        return ComposeValues.localPositionOf(lowerBound, upperBound, pos);
                    }
                }
            }

        }
        return pos;
    }

    /**
     * Mirrors toGridSpace with the bounds in swapped order, under the same attachment checks.
     */
    public final long fromGridSpace(long pos) {
        LayoutCoordinates lowerBound = this.lowerBound;
        if (lowerBound != null) {
            if (!lowerBound.isAttached()) {
                lowerBound = null;
            }
            if (lowerBound != null) {
                LayoutCoordinates upperBound = this.upperBound;
                if (upperBound != null) {
                    if (!upperBound.isAttached()) {
                        upperBound = null;
                    }

                    if (upperBound != null) {
                        return ComposeValues.localPositionOf(upperBound, lowerBound, pos);
                    }
                }
            }

        }
        return pos;
    }
}
