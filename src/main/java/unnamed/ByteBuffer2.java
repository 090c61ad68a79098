// Rhino's NativeArrayBuffer whose bytes the views read and write directly.
package unnamed;

import org.mozilla.javascript.typedarrays.NativeArrayBuffer;

public class ByteBuffer2 extends NativeArrayBuffer {
    public byte[] bytes;

    public ByteBuffer2(double length) {
        super(length);
        this.bytes = getBuffer();
    }

    @Override
    public void detach() {
        super.detach();
        this.bytes = getBuffer();
    }

    public int byteLength() {
        return getLength();
    }

    /** Whether argument i is there and not undefined. */
    public static boolean hasArg(int i, Object[] args) {
        return i < args.length && !Undefined.isUndefined(args[i]);
    }
}
