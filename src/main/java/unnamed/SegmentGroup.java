/*
 * Pairs an offsets array with two Segments built from first and second, each given value as a
 * float; equality and hashing use key alone, so groups with equal keys match whatever their
 * contents.
 */
package unnamed;

public final class SegmentGroup {
    public final int key;
    public final int[] offsets;
    public final Segment[] segments;
    public SegmentGroup(int key, int first, int second, int value, int[] offsets) {
        this.key = key;
        this.offsets = offsets;
        Segment[] lefts = new Segment[2];
        lefts[0] = new Segment(first, (float) value);
        lefts[1] = new Segment(second, (float) value);
        segments = lefts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SegmentGroup) {
            return key == ((SegmentGroup) obj).key;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key;
    }
}
