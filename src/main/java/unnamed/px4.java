// The player page's state: the activity's connection to the service (whose player it shows once connected) and the
// screens' navigation actions.
package unnamed;

public final class px4 {
    public final PlayerServiceConnection connection;
    public final PlaylistActions actions;

    public px4(PlayerServiceConnection connection, PlaylistActions actions) {
        this.connection = connection;
        this.actions = actions;
    }
}
