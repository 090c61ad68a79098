package unnamed;

/** A link that a list shows (the about page's): its title and the url that a tap opens (DispatchingThunk case 0). */
public final class LinkItem {
    public final String title;
    public final String url;

    public LinkItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
