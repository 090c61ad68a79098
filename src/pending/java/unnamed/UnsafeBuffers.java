package unnamed;

public final class UnsafeBuffers {
   public static Buffer ensureBuffer(long offset, Object record) {
      Buffer buffer = (Buffer)Memory.accessor.getObject(offset, record);
      ResizableBuffer resizable = (ResizableBuffer)buffer;
      if (!resizable.full) {
         int capacity = resizable.capacity;
         int newCapacity;
         // An empty buffer starts at 10 slots, and a non-empty one doubles, e.g. 0 -> 10 -> 20 ->
         // 40.
         if (capacity == 0) {
            newCapacity = 10;
         } else {
            newCapacity = capacity * 2;
         }

         buffer = resizable.grow(newCapacity);
         // The grown buffer is stored back into the record, so later reads at this offset see it.
         Memory.putObject(offset, record, buffer);
      }

      return buffer;
   }
}
