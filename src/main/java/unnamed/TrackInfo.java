// One track of a track group as a row of the player's track menu: its group, index and label.
package unnamed;

import androidx.media3.common.Tracks;

public final class TrackInfo {
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final String label;

    public TrackInfo(Tracks.Group group, int trackIndex, String label) {
        this.group = new TrackGroupInfo(group);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
