// A library item of a row (a song, an album, an artist) whose page DispatchingThunk case 15 opens.
package unnamed;

public final class Sync {
    public final LocalItem item;

    public Sync(LocalItem item) {
        this.item = item;
    }
}
