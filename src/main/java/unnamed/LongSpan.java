/*
 * Parcelable span of two longs, start and end, that is rebuilt from a Parcel by reading them in
 * the order writeToParcel writes them. The reading constructor checks the values first: start must
 * be non-negative, and end must be non-negative or -1. Two spans are equal when both bounds match.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongSpan implements Parcelable {
    public static final Parcelable.Creator<LongSpan> CREATOR = new IndexedParcelCreator(7);
    public final long end;
    public final long start;

    public LongSpan(Parcel p) {
        // This read order must stay in step with writeToParcel, which writes start and then end.
        long readStart = p.readLong();
        long readEnd = p.readLong();
        Assertions.checkArgument(readStart >= 0);
        // -1 marks an open end
        Assertions.checkArgument(readEnd >= 0 || readEnd == -1);
        this.start = readStart;
        this.end = readEnd;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongSpan)) {
            return false;
        }
        LongSpan other = (LongSpan) obj;
        return this.start == other.start && this.end == other.end;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each bound is cut down to an int before mixing. For example, start 2 and end 5 give
        // 2*961+5 = 1927.
        return (((int) this.start) * 31 * 31) + ((int) this.end);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.start);
        parcel.writeLong(this.end);
    }
}
