package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.List;

public interface SinkFactory {
    /**
     * Implementations build the track infos for one track group of the given track type.
     */
    List createSink(int trackType, TrackGroup trackGroup, int[] adaptivePlayback);
}
