/*
 * Holds a value with start and end offsets and a tag, and rejects ranges whose end comes before
 * start; an empty range with start equal to end is allowed. Equality and hashing cover all four
 * fields, and withChanges builds a changed copy through the same checked constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An item tagged over a range given by its start and end offsets.
 */
public final class TaggedRange {

    public final Object value;
    public final int start;
    public final int end;
    public final String tag;

    public TaggedRange(Object value, int start, int end) {
        this(start, end, value, "");
    }

    public TaggedRange(int start, int end, Object value, String tag) {
        this.value = value;
        this.start = start;
        this.end = end;
        this.tag = tag;
        if (!(start <= end)) {
            throw new IllegalArgumentException("Reversed range is not supported");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof TaggedRange))
            return false;

        TaggedRange otherRange = (TaggedRange) other;
        if (!Intrinsics.areEqual(value, otherRange.value))
            return false;

        if (start != otherRange.start)
            return false;

        if (end != otherRange.end)
            return false;

        if (!Intrinsics.areEqual(tag, otherRange.tag))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = value == null ? 0 : value.hashCode();
        // Folds the fields in declaration order with factor 31, so ranges that are equal under
        // equals get equal hashes.
        result = (result * 31 + Integer.hashCode(start)) * 31;

        result = (result + Integer.hashCode(end)) * 31;
        return tag.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Range(item=" + value + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
    }

    public static TaggedRange withChanges(TaggedRange range, Object value, int end, int mask) {
        // Bit 1 of mask keeps the old value and bit 4 keeps the old end, while start and tag are
        // always copied. E.g. mask 5 returns a range equal to the original, and mask 0 takes both
        // value and end from the arguments.
        Object newValue = (mask & 1) != 0 ? range.value : value;
        int newStart = range.start;
        int newEnd = (mask & 4) != 0 ? range.end : end;
        String newTag = range.tag;

        // A new end below start throws IllegalArgumentException here.
        return new TaggedRange(newStart, newEnd, newValue, newTag);
    }

}
