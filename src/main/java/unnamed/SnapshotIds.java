// Takes the next snapshot id from the Compose runtime's private counter; callers hold SnapshotKt.getLock().
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

import java.lang.reflect.Field;

public final class SnapshotIds {
    public static long next() {
        try {
            Field field = SnapshotKt.class.getDeclaredField("nextSnapshotId");
            field.setAccessible(true);
            long id = field.getLong(null);
            field.setLong(null, id + 1);
            return id;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
