// UnsafeBuffers on a protobuf-lite message's repeated field.
package unnamed

import com.google.protobuf.Internal
import com.google.protobuf.ListValue
import com.google.protobuf.Value
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import sun.misc.Unsafe

class ProtoListBuffersTest {
    @Test
    fun anImmutableRepeatedFieldIsReplacedByAMutableCopyOnce() {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val message = ListValue.newBuilder().build()
        val offset = unsafe.objectFieldOffset(ListValue::class.java.getDeclaredField("values_"))
        val list = UnsafeBuffers.ensureBuffer(offset, message)
        assertTrue(list.isModifiable)
        assertSame(list, unsafe.getObject(message, offset))
        list.add(Value.newBuilder().setStringValue("a").build())
        assertSame(list, UnsafeBuffers.ensureBuffer(offset, message))
        assertTrue(message.valuesCount == 1)
    }
}
