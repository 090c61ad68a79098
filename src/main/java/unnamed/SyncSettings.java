// A Room database's invalidation tracker as ViewModelHolder (Room's multi-instance invalidation client) reads it:
// the database and the tables it observes.
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

public final class SyncSettings {
    public final InvalidationTracker tracker;
    public final RoomDatabase source;
    public final String[] keys;

    public SyncSettings(InvalidationTracker tracker) {
        this.tracker = tracker;
        this.source = tracker.getDatabase$room_runtime();
        this.keys = tracker.getTableNames$room_runtime();
    }
}
