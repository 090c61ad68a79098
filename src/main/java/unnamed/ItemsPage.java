/*
 * Value holder for one page of items plus an optional continuation token, with equality, hashing
 * and text form derived from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemsPage {
    public final List items;

    public final String continuation;

    public ItemsPage(List items, String continuation) {
        this.items = items;
        this.continuation = continuation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemsPage)) {
            return false;
        }
        ItemsPage item = (ItemsPage) obj;
        // Intrinsics.areEqual accepts null on either side, so two pages that both lack a
        // continuation compare equal.
        if (!Intrinsics.areEqual(items, item.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(continuation, item.continuation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int itemsCode = items.hashCode();
        // A null continuation hashes as 0, so items with hash h and no continuation give 31*h.
        // items is dereferenced directly and must not be null here.
        int continuationCode = continuation == null ? 0 : continuation.hashCode();
        int result = itemsCode * 31;
        result = result + continuationCode;
        return result;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ItemsPage(items=")).append(items).append(", continuation=").append(continuation).append(")").toString();
    }
}
