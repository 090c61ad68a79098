// An entry holding a Compose state.
package unnamed;

public final class StateEntry {
    public final Object state;

    public StateEntry(Object state) {
        this.state = state;
    }
}
