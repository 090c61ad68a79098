/*
 * Provides one shared zero-length long array, created once during class initialization.
 */
package unnamed;

import androidx.collection.MutableLongList;

public abstract class EmptyLongArrays {
    public static final long[] EMPTY_LONGS;

    static {
        new MutableLongList(0);
        EMPTY_LONGS = new long[0];
    }
}
