/*
 * Immutable pair of a required Handle and an int index; a null handle makes construction fail.
 */
package unnamed;

import androidx.core.util.Preconditions;

public final class IndexedHandle {
    public final Handle handle;
    public final int index;

    public IndexedHandle(Handle handle, int index) {
        Preconditions.checkNotNull(handle);
        this.handle = handle;
        this.index = index;
    }
}
