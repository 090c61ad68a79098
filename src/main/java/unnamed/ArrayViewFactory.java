// Makes the typed array of one kind over a ByteBuffer2; kinds 16 to 26 are the typed arrays in
// alphabetical order (BigInt64, BigUint64, Float32, Float64, Int16, Int32, Int8, Uint16, Uint32,
// Uint8, Uint8Clamped), as their element sizes at BuiltinConstructor's calls show.
package unnamed;

import org.mozilla.javascript.typedarrays.NativeBigInt64Array;
import org.mozilla.javascript.typedarrays.NativeBigUint64Array;
import org.mozilla.javascript.typedarrays.NativeTypedArrayView;

public final class ArrayViewFactory {
    public final int kind;

    public ArrayViewFactory(int kind) {
        this.kind = kind;
    }

    public NativeTypedArrayView<?> create(ByteBuffer2 buffer, int byteOffset, int length, int bytesPerElement) {
        if (kind == 16) {
            return new NativeBigInt64Array(buffer, byteOffset, length);
        }
        if (kind == 17) {
            return new NativeBigUint64Array(buffer, byteOffset, length);
        }
        // TypedArrayView's arrayType codes follow the same order without the two BigInt arrays.
        return new TypedArrayView(buffer, byteOffset, length, length * bytesPerElement, kind - 18);
    }
}
