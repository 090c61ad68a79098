// A screen of the library known by its route id.
package unnamed;

public class PlaylistIdBase {
    public final String route;

    public PlaylistIdBase(String route) {
        this.route = route;
    }
}
