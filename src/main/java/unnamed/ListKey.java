/*
 * Key over a copied list of items whose equality and hash depend on the items alone.
 */
package unnamed;

import java.util.ArrayList;

public final class ListKey {
    public final ArrayList items;
    public final int firstKeyBits;

    public ListKey(int radix, ArrayList acceptedIndices) {
        // Copies the list, so later changes to the caller's list leave this key unchanged.
        this.items = new ArrayList(acceptedIndices);
        this.firstKeyBits = radix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListKey) {
            ListKey other = (ListKey) obj;
            // firstKeyBits is ignored: keys with equal items but different radix values compare
            // equal.
            if (this.items.equals(other.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with Boolean.FALSE.hashCode() (1237) keeps the hash a function of the items only,
        // consistent with equals.
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
