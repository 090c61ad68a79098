/** Keeps timed cues and answers which cues show at a position and when they change (media3's own is package-private). */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;
import com.google.common.collect.ImmutableList;

public interface CueResolver {
    boolean add(CuesWithTiming cues, long currentPositionUs);

    ImmutableList<Cue> getCueAt(long positionUs);

    void removeCuesBefore(long positionUs);

    long getPreviousEndTime(long positionUs);

    long previousCueTime(long positionUs);

    void clear();
}
