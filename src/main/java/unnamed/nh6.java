package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Reads a ListWithFlags from its safe-parcel fields: 1 the list, 2 and 3 the two flags. */
public final class nh6 implements Parcelable.Creator<ListWithFlags> {
    public final int kind;

    public nh6(int kind) {
        this.kind = kind;
    }

    @Override
    public ListWithFlags createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        boolean enabled = false;
        boolean expanded = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    items = new ArrayList();
                    SafeParcelReader.readList(parcel, header, items, ListWithFlags.class.getClassLoader());
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    expanded = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListWithFlags(items, enabled, expanded);
    }

    @Override
    public ListWithFlags[] newArray(int size) {
        return new ListWithFlags[size];
    }
}
