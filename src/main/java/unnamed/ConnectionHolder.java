// The holder whose owner (a ConnectionManager) DispatchedTask's default kind dispatches a command to.
package unnamed;

public final class ConnectionHolder {
    public final Object owner;

    public ConnectionHolder(ConnectionManager owner) {
        this.owner = owner;
    }
}
