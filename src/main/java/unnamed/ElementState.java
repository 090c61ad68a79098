// One element of a Promise.all or Promise.any: its index and whether its function was already called.
package unnamed;

public final class ElementState {
    public final int index;
    public boolean alreadyCalled;

    public ElementState(int index) {
        this.index = index;
    }
}
