// Rhino's NativeArrayBufferView for the views of the Rhino pieces: a real Scriptable over a ByteBuffer2.
package unnamed;

import org.mozilla.javascript.typedarrays.NativeArrayBufferView;

public abstract class BufferView extends NativeArrayBufferView {
    public final ByteBuffer2 buffer;
    public final int length;

    public BufferView(ByteBuffer2 buffer, int offset, int length) {
        super(buffer, offset, length);
        this.buffer = buffer;
        this.length = length;
    }

    /** Whether argument i is there and not undefined. */
    public static boolean hasArg(int i, Object[] args) {
        return isArg(args, i);
    }

    public static boolean isArg(int i, Object[] args) {
        return isArg(args, i);
    }
}
