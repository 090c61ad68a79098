/*
 * Reads a protobuf list field from a record at a raw field offset through Unsafe. When that list
 * is not modifiable, it puts a mutable copy with larger capacity back into the record, then
 * returns the list now stored there.
 */
package unnamed;

import com.google.protobuf.Internal;
import java.lang.reflect.Field;
import sun.misc.Unsafe;

public final class UnsafeBuffers {
   /** The JDK's Unsafe, which protobuf's own accessor wraps (package-private there). */
   private static final Unsafe UNSAFE;

   static {
      try {
         // Gets the Unsafe singleton by reflection; any failure aborts class initialisation with
         // ExceptionInInitializerError.
         Field field = Unsafe.class.getDeclaredField("theUnsafe");
         field.setAccessible(true);
         UNSAFE = (Unsafe) field.get(null);
      } catch (ReflectiveOperationException e) {
         throw new ExceptionInInitializerError(e);
      }
   }

   public static Internal.ProtobufList ensureBuffer(long offset, Object record) {
      Internal.ProtobufList buffer = (Internal.ProtobufList)UNSAFE.getObject(record, offset);
      Internal.ProtobufList resizable = buffer;
      // A list that is already modifiable is returned unchanged, with no copy made.
      if (!resizable.isModifiable()) {
         int capacity = resizable.size();
         int newCapacity;
         // An empty list gets capacity 10; otherwise the size doubles, so a 6-element list becomes
         // a mutable copy with capacity 12.
         if (capacity == 0) {
            newCapacity = 10;
         } else {
            newCapacity = capacity * 2;
         }

         buffer = resizable.mutableCopyWithCapacity(newCapacity);
         UNSAFE.putObject(record, offset, buffer);
      }

      return buffer;
   }
}
