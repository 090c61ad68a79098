/*
 * When run, navigates to the album page of the held podcast's album. It passes the "album/" route
 * prefix, the album id and the PlaylistActions callback to RouteNavigator.navigate, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumPathAction implements Function0 {
    public final int kind;
    public final PlaylistActions callback;
    public final Podcast albumHolder;

    public AlbumPathAction(PlaylistActions playlistActions, Podcast podcast, int i) {
        this.kind = i;
        this.callback = playlistActions;
        this.albumHolder = podcast;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kind 0 and every other kind take the same path, and the album id is read when the action
        // runs, not when it is built.
        switch (i) {
            case 0:
                PlaylistActions playlistActions = this.callback;
                String str = this.albumHolder.getAlbum().getId();
                RouteNavigator.navigate("album/", str, playlistActions);
                return unit;
            default:
                PlaylistActions playlistActions2 = this.callback;
                String str2 = this.albumHolder.getAlbum().getId();
                RouteNavigator.navigate("album/", str2, playlistActions2);
                return unit;
        }
    }
}
