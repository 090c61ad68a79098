// Owner read by ValueSupplier2: a packed value and an optional entry with observable Boolean state.
package unnamed;

public final class StateOwner {
    public long packedValue;
    public StateEntry entry;
}
