// Opens the route made of a prefix and an id, e.g. "album/" + album id.
package unnamed;

public final class RouteNavigator {
    public static void navigate(String prefix, String id, PlaylistActions actions) {
        PlaylistActions.open(actions, prefix + id);
    }
}
