// The song an item's menu was opened for; its radio starts from it (DispatchingThunk case 17).
package unnamed;

import com.music.innertube.models.SongItem;

public final class QueueHolder {
    public final SongItem song;

    public QueueHolder(SongItem song) {
        this.song = song;
    }
}
