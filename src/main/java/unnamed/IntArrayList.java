/*
 * A growable int buffer in which values is the backing storage and size counts the slots in use.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends IntBufferBase {
    public int[] values;
    public int size;

    @Override
    public final Object toArray() {
        // The copy has exactly size elements, so unused capacity is dropped.
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(int grow) {
        int[] values = this.values;
        if (values.length < grow) {
            // Storage grows to whichever is larger, double the current length or the request:
            // length 4 asked for 5 becomes 8, and asked for 20 becomes 20.
            int doubled = values.length * 2;
            this.values = Arrays.copyOf(values, grow < doubled ? doubled : grow);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
