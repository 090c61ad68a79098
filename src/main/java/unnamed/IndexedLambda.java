// The queue page's lazy list keys and content types of an item: kinds 3 and 4 for a Cast queue item, 5 and 6 for a
// window of the player's timeline. Keys are strings and numbers, which the list can save.
package unnamed;

import androidx.media3.common.Timeline;

import com.google.android.gms.cast.MediaQueueItem;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 3:
                return ((MediaQueueItem) item).getItemId();
            case 4:
                return "remote_queue_item";
            case 5:
                return String.valueOf(((Timeline.Window) item).uid);
            default:
                return "queue_item";
        }
    }
}
