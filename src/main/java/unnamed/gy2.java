// The event flags of one analytics batch, in the order media3 gives them.
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.ArrayList;
import java.util.List;

public final class gy2 {
    public final List<Integer> a = new ArrayList<>();

    public gy2(AnalyticsListener.Events events) {
        for (int i = 0; i < events.size(); i++) a.add(events.get(i));
    }

    public int b(int index) {
        return a.get(index);
    }
}
