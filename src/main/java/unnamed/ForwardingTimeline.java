// A timeline whose windows and periods are marked placeholders, until the source knows the real one.
package unnamed;

import androidx.media3.common.Timeline;

public final class ForwardingTimeline extends androidx.media3.exoplayer.source.ForwardingTimeline {
    public ForwardingTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        super.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }
}
