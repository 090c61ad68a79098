// The platform's byte order, which the typed array views use for their elements.
package unnamed;

import java.nio.ByteOrder;

public final class NativeEndian {
    public static boolean isLittleEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
    }
}
