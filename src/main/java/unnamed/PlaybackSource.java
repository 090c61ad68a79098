// The playing song's progress as the player page polls it (ProgressPoller): its position and its length, in ms.
package unnamed;

import androidx.compose.runtime.State;

public final class PlaybackSource {
    public final State<Long> position;
    public final State<Long> duration;

    public PlaybackSource(State<Long> position, State<Long> duration) {
        this.position = position;
        this.duration = duration;
    }
}
