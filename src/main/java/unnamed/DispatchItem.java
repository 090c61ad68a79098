/** A child in the hit path's node tree (HitPathTracker's Node): the pointers it still tracks, and the dispatch of an event down its branch. */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.layout.LayoutCoordinates;

public abstract class DispatchItem {
    public final Pointers tracker = new Pointers();

    /** Dispatches the changes to this branch; true if the branch took part. */
    public abstract boolean dispatch(LongSparseArray changes, LayoutCoordinates parentCoordinates, InternalPointerEvent event, boolean isInBounds);

    /** How many pointers the node still tracks. */
    public static final class Pointers {
        public int count;
    }
}
