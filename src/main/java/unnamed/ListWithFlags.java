/*
 * Holds a list and two flags and writes them as a safe-parcel object. The constructor copies the
 * given list, or starts an empty one for null, so items is never null and is not shared with the
 * caller. Equality and hashing look only at items and enabled; expanded takes no part in either.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListWithFlags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListWithFlags> CREATOR;
    public final ArrayList items;
    public final boolean enabled;
    public final boolean expanded;

    static {
        new ListWithFlags(null, false, false);
        CREATOR = new nh6(29);
    }

    public ListWithFlags(final ArrayList list, final boolean b, final boolean b2) {
        super();
        ArrayList items;
        if (list == null) {
            items = new ArrayList(0);
        } else {
            items = new ArrayList<>(list);
        }
        this.items = items;
        this.enabled = b;
        this.expanded = b2;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ListWithFlags) {
            final ListWithFlags listWithFlags = (ListWithFlags) o;
            if (Objects.equal(this.items, listWithFlags.items) && Objects.equal(this.enabled, listWithFlags.enabled)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        final Object[] values = new Object[2];
        values[0] = this.items;
        values[1] = this.enabled;
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Each boolean is written as an int, 1 or 0, after a field header of size 4, the byte
        // size of one int.
        final int x0 = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are numbered 1 to 3 in declaration order, and the list goes out as a fresh copy;
        // finishObjectHeader completes the object header begun at the position saved in x0.
        SafeParcelWriter.writeList(parcel, 1, new ArrayList(this.items), false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 3, this.expanded);
        SafeParcelWriter.finishObjectHeader(parcel, x0);
    }
}
