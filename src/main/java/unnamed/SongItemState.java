// A song card of the home page (SongPlayCount): the song it shows.
package unnamed;

import com.music.innertube.models.SongItem;

public final class SongItemState {
    public final SongItem song;

    public SongItemState(SongItem song) {
        this.song = song;
    }
}
