// Room's InvalidationTracker.sync, internal to Room (its JVM name is public): the table clearing of BackgroundTask kind 5 calls it as Room's own does.
package unnamed;

import androidx.room.InvalidationTracker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RoomTrackerAccess {
    public static Object sync(InvalidationTracker tracker, Continuation<? super Unit> continuation) {
        return tracker.sync$room_runtime(continuation);
    }
}
