// Takes the download state that SongStateFilter works out for a list of songs (3 all downloaded, 2 under way, 1 not), or the
// lyrics offset of a song.
package unnamed;

public interface SongCallback {
    void onResult(int state);

    /** The lyrics page's offset in ms, from the song (SuspendActions variant 21). */
    default void setOffset(int offset) {
        onResult(offset);
    }
}
