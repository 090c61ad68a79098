package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creators picked by index: 7 reads a LongSpan. */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int index;

    public IndexedParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new LongSpan(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new LongSpan[size];
    }
}
