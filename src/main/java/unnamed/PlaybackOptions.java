// The pitch that the player page sets with the tempo (DispatchLambda branch 11), in semitones.
package unnamed;

import androidx.compose.runtime.IntState;

public final class PlaybackOptions {
    public final IntState semitones;

    public PlaybackOptions(IntState semitones) {
        this.semitones = semitones;
    }
}
