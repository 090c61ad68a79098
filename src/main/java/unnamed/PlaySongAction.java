/*
 * A no-argument callback that acts on a song and then runs a completion callback. The mode picks
 * the action: 0 starts a new queue from the song's id, and any other value appends the song to the
 * existing queue.
 */
package unnamed;

import com.music.innertube.models.SongItem;
import com.music.innertube.models.WatchEndpoint;
import com.music.vivi.playback.queues.YouTubeQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaySongAction implements Function0 {
    public final int mode;
    public final PlayerHolder queue;
    public final SongItem song;
    public final Function0 onDone;

    public PlaySongAction(PlayerHolder playerHolder, SongItem song, Function0 onDone, int mode) {
        this.mode = mode;
        this.queue = playerHolder;
        this.song = song;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The endpoint carries only the song id; its other two arguments are passed as
                // null.
                this.queue.playQueue(new YouTubeQueue(new WatchEndpoint(this.song.getId(), null, null)));
                this.onDone.invoke();
                return Unit.INSTANCE;

            default:
                // The song is converted to a media item first and sent as a one-element list.
                this.queue.enqueue(java.util.List.of(MediaItemMapper.toMediaItem(this.song)));
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
