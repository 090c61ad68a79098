// An entry of ArgumentBuffer.
package unnamed;

public interface BufferEntry {
}
