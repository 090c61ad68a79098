/*
 * Four keys by which playlists can be ordered.
 */
package unnamed;

public enum PlaylistSortOrder {
    CREATE_DATE,
    NAME,
    SONG_COUNT,
    PLAY_TIME;

    PlaylistSortOrder() {
    }
}
