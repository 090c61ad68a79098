// A player's track group (media3's Tracks.Group): its media track group and which of its tracks are selected.
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

public final class TrackGroupInfo {
    public final TrackGroup mediaGroup;
    public final boolean[] selected;

    public TrackGroupInfo(Tracks.Group group) {
        this.mediaGroup = group.getMediaTrackGroup();
        this.selected = new boolean[group.length];
        for (int i = 0; i < group.length; i++) {
            this.selected[i] = group.isTrackSelected(i);
        }
    }
}
