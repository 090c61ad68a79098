/*
 * Media3 track selection that keeps one selected track index, starting at 0, and moves it only
 * when that track is excluded at the current elapsed time.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import android.os.SystemClock;

import java.util.List;

public final class SelectedIndexTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    public SelectedIndexTrackSelection(TrackGroup trackGroup, int[] iArr) {
        super(trackGroup, iArr);
    }

    @Override
    public final void updateSelectedTrack(long j, long j2, long j3, List list, MediaChunkIterator[] trackInfoArr) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        if (!isTrackExcluded(this.selectedIndex, jElapsedRealtime)) {
            return;
        }
        // Scans from the last track down, so the highest non-excluded index wins: with three
        // tracks and index 0 excluded, 2 is chosen if it is not excluded.
        for (int i = this.length - 1; i >= 0; i--) {
            if (!isTrackExcluded(i, jElapsedRealtime)) {
                this.selectedIndex = i;
                return;
            }
        }
        // Every track is excluded, leaving nothing to select.
        throw new IllegalStateException();
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
}
