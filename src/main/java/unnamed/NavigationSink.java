// What a page's action navigates through: the app's navigation controller (PlaylistActions is the one the activity makes).
package unnamed;

public interface NavigationSink {
    void navigate(String route);
}
