package unnamed;

public final class SnapGrid {
    public final TextLayoutData grid;
    public Sink lowerBound;
    public Sink upperBound;

    public SnapGrid(TextLayoutData grid, Sink image) {
        this.grid = grid;
        this.lowerBound = null;
        this.upperBound = image;
    }

    /**
     * pos packs two floats: x in the high 32 bits and y in the low 32 bits. Without both attached
     * bounds, it clamps to Bounds.ZERO.
     */
    public final long clamp(long pos) {
        Sink lowerBound = this.lowerBound;
        final Bounds defaultBounds = Bounds.ZERO;

        Bounds bounds = defaultBounds;
        if (lowerBound != null) {
            final boolean r = lowerBound.isAttached();
            Bounds bounds2;

            if (r) {
                Sink upperBound = this.upperBound;
                if (upperBound != null) {
                    bounds2 = upperBound.localBoundingBoxOf(lowerBound, true);
                } else {
                    bounds2 = null;
                }
            } else {
                // A detached lowerBound clamps to Bounds.ZERO rather than leaving the position
                // unclamped.
                bounds2 = defaultBounds;
            }

            if (bounds2 != null) {
                bounds = bounds2;
            }
        }

        // Clamp x into [left, right]
        int xi = (int) (pos >> 32);
        float x = Float.intBitsToFloat(xi);
        if (x < bounds.left) {
            x = bounds.left;
        } else if (x > bounds.right) {
            x = bounds.right;
        }

        // Clamp y into [top, bottom]
        int yi = (int) (pos & 0xFFFFFFFFL);
        float y = Float.intBitsToFloat(yi);
        if (y < bounds.top) {
            y = bounds.top;
        } else if (y > bounds.bottom) {
            y = bounds.bottom;
        }
        // The y bits are masked so that sign extension cannot overwrite x.
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * When clamped is false, positions outside the bounds go straight to the offset lookup.
     */
    public final int toIndex(final long pos, final boolean clamped) {
        final long clampedPos = (clamped ?

                clamp(pos) :

                pos);

        final long copy = clampedPos;

        final long base = toGridSpace(copy);

        return grid.paragraphs.offsetForPosition(base);
    }

    public final boolean isInBounds(final long pos) {
        final long clamped = clamp(pos);
        final long gridSpacePos = toGridSpace(clamped);
        final float y = Float.intBitsToFloat((int) (gridSpacePos & 0xFFFFFFFFL));
        final TextLayoutData grid = this.grid;
        final int v = grid.paragraphs.lineForVerticalPosition(y);
        final float x = Float.intBitsToFloat((int) (gridSpacePos >> 32));
        final float trackSize = grid.lineLeft(v);
        final float i = x;
        // Inclusive check against the horizontal extent of the line found at y.
        if (i >= trackSize &&

                Float.intBitsToFloat((int) (gridSpacePos >> 32)) <= grid.lineRight(v)) return true;

        return false;
    }

    /**
     * Converts only when both sinks are attached; otherwise pos is returned unchanged.
     * fromGridSpace does the reverse conversion.
     */
    public final long toGridSpace(long pos) {
        Sink lowerBound = this.lowerBound;
        if (lowerBound != null) {
            if (!lowerBound.isAttached()) {
                lowerBound = null;
            }
            if (lowerBound != null) {
                Sink upperBound = this.upperBound;
                if (upperBound != null) {
                    if (!upperBound.isAttached()) {
                        upperBound = null;
                    }

                    if (upperBound != null) {
                        return lowerBound.localPositionOf(upperBound, pos);
                    }
                }
            }

        }
        return pos;
    }

    public final long fromGridSpace(long pos) {
        Sink lowerBound = this.lowerBound;
        if (lowerBound != null) {
            if (!lowerBound.isAttached()) {
                lowerBound = null;
            }
            if (lowerBound != null) {
                Sink upperBound = this.upperBound;
                if (upperBound != null) {
                    if (!upperBound.isAttached()) {
                        upperBound = null;
                    }

                    if (upperBound != null) {
                        return upperBound.localPositionOf(lowerBound, pos);
                    }
                }
            }

        }
        return pos;
    }
}
