/*
 * Static holder: TRACKER_ID is 0, and loading the class calls Logger.tagWithPrefix once,
 * discarding its result.
 */
package unnamed;

import androidx.work.Logger;

public abstract class StorageLowIds {
    public static final int TRACKER_ID;

    static {
        TRACKER_ID = 0;
        Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
