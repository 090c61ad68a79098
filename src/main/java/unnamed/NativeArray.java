// Rhino's NativeTypedArrayView for TypedArrayView: elements kept in a ByteBuffer2 at byteOffset.
package unnamed;

import java.io.Serializable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.typedarrays.NativeTypedArrayView;

public abstract class NativeArray extends NativeTypedArrayView<Object> {
    public final ByteBuffer2 buffer;
    public final int byteOffset;

    public NativeArray(ByteBuffer2 buffer, int byteOffset, int length, int byteLength) {
        super(buffer, byteOffset, length, byteLength);
        this.buffer = buffer;
        this.byteOffset = byteOffset;
    }

    public abstract Serializable getBoxedElement(int i);

    public abstract Object setElement(int i, Object value);

    public abstract String getTypeName();

    @Override
    protected Object js_get(int i) {
        return getBoxedElement(i);
    }

    @Override
    protected Object js_set(int i, Object value) {
        return setElement(i, value);
    }

    @Override
    public String getClassName() {
        return getTypeName();
    }

    /** Whether index i lies outside the view. */
    public boolean isOutOfBounds(int i) {
        return checkIndex(i);
    }

    /** The number of elements. */
    public long length() {
        return this.length;
    }

    /** A typed array built by `new` from its arguments (length, array-like or buffer), its elements made by factory. */
    public static NativeTypedArrayView<?> construct(Context cx, Scriptable scope, Object[] args, TypedArrayConstructable factory, int bytesPerElement) {
        return js_constructor(cx, scope, args, factory, bytesPerElement);
    }

    /** thisObj as a typed array, or a TypeError. */
    public static TypedArrayView realThis(Scriptable thisObj) {
        return LambdaConstructor.convertThisObject(thisObj, TypedArrayView.class);
    }
}
