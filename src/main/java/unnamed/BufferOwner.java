// The owner of an ArgumentBuffer.
package unnamed;

public interface BufferOwner {
}
