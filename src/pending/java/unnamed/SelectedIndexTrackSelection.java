package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class SelectedIndexTrackSelection extends BaseTrackSelection {
    /**
     * Starts at 0, the Java default, until updateSelectedTrack moves it.
     */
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
    public final void updateSelectedTrack(long j, long j2, long j3, List list, TrackInfo[] trackInfoArr) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        if (!isBlacklisted(this.selectedIndex, jElapsedRealtime)) {
            return;
        }
        for (int i = this.length - 1; i >= 0; i--) {
            if (!isBlacklisted(i, jElapsedRealtime)) {
                this.selectedIndex = i;
                return;
            }
        }
        Assertions.unreachable();
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
}
