// Errors of the slot maps: a single-entry map cannot grow without an owner to hold its new map.
package unnamed;

public final class StoreErrors {
    public static void missingOwner() {
        throw new IllegalStateException();
    }
}
