// The kinds of items a library search shows.
package unnamed;

public enum SearchFilter {
    ALL, SONG, ALBUM, ARTIST, PLAYLIST
}
