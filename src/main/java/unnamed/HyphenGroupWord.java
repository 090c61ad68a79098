/*
 * Immutable value with five fields: a position, a group size, a last flag, and start and end times
 * in milliseconds. Equality, hashing and the text form all cover all five fields.
 */
package unnamed;

public final class HyphenGroupWord {
    public final int pos;
    public final int groupSize;
    public final boolean isLast;
    public final long groupStartMs;
    public final long groupEndMs;

    /**
     * The argument order differs from the field order: the two longs come before the boolean.
     */
    public HyphenGroupWord(int i2, int i3, long j, long j2, boolean z) {
        this.pos = i2;
        this.groupSize = i3;
        this.isLast = z;
        this.groupStartMs = j;
        this.groupEndMs = j2;
    }

    public final int getPos() {
        return this.pos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HyphenGroupWord)) {
            return false;
        }
        HyphenGroupWord hyphenGroupWord = (HyphenGroupWord) obj;
        // The int and boolean fields are compared before the two longs; any mismatch returns
        // false.
        if (this.pos != hyphenGroupWord.pos || this.groupSize != hyphenGroupWord.groupSize || this.isLast != hyphenGroupWord.isLast) {
            return false;
        }
        long j = hyphenGroupWord.groupStartMs;
        long j2 = this.groupStartMs;
        return j2 == j && this.groupEndMs == hyphenGroupWord.groupEndMs;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order pos, groupSize, isLast, groupStartMs through the helpers
        // with factor 31, then adds the hash of groupEndMs. Objects that are equal therefore get
        // equal hashes.
        int hash = DataClassUtils.hashInt(this.groupSize, Integer.hashCode(this.pos) * 31, 31);
        return Long.hashCode(this.groupEndMs) + DataClassUtils.hashLong(this.groupStartMs, StringBuilderUtil.hashBoolean(hash, 31, this.isLast), 31);
    }

    @Override
    public final String toString() {
        // Yields text such as HyphenGroupWord(pos=2, groupSize=3, isLast=false, groupStartMs=1000,
        // groupEndMs=1500).
        StringBuilder builder = DataClassUtils.startToString(this.pos, "HyphenGroupWord(pos=", ", groupSize=", this.groupSize, ", isLast=");
        builder.append(this.isLast);
        builder.append(", groupStartMs=");
        builder.append(this.groupStartMs);
        builder.append(", groupEndMs=");
        builder.append(this.groupEndMs);
        builder.append(")");
        return builder.toString();
    }
}
