// Stands for a Cast receiver device (the TV or speaker a Cast session plays on): keeps the queue it was sent, where to start it, and from when.
package stubs;

import com.google.android.gms.cast.MediaQueueItem;
import java.util.ArrayList;
import java.util.List;
import unnamed.CastReceiver;

public final class CastReceiverStandIn implements CastReceiver {
    public final List<MediaQueueItem> queue = new ArrayList<>();
    public int startIndex = -1;
    public long startPositionMs;

    @Override
    public void queueLoad(List<? extends MediaQueueItem> items, int startIndex, long startPositionMs) {
        queue.clear();
        queue.addAll(items);
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }
}
