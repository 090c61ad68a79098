// Takes the download state that SongStateFilter works out for a list of songs (3 all downloaded, 2 under way, 1 not).
package unnamed;

public interface SongCallback {
    void onResult(int state);
}
