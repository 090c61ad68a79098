/*
 * Holds two arrays of the length given at construction, an owner reference, and a count that
 * starts at zero.
 */
package unnamed;

public final class ArgumentBuffer {
    public final Object[] values;
    public final BufferEntry[] entries;
    public final BufferOwner owner;
    public int count;

    public ArgumentBuffer(int i, BufferOwner bufferOwner) {
        this.owner = bufferOwner;
        this.values = new Object[i];
        this.entries = new BufferEntry[i];
    }
}
