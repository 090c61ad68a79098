// Rhino's NativeTypedArrayView for TypedArrayView: elements kept in a ByteBuffer2 at byteOffset.
package unnamed;

import java.io.Serializable;
import org.mozilla.javascript.AbstractEcmaObjectOperations;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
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
    public static NativeTypedArrayView<?> construct(Context cx, Scriptable scope, Object[] args, ArrayViewFactory factory, int bytesPerElement) {
        TypedArrayConstructable constructable = (buffer, offset, length) -> factory.create((ByteBuffer2) buffer, offset, length, bytesPerElement);
        if (args.length > 0 && args[0] instanceof org.mozilla.javascript.typedarrays.NativeArrayBuffer) {
            return js_constructor(cx, scope, args, constructable, bytesPerElement);
        }
        // A length or the elements of an array-like: a new ByteBuffer2 that the view covers.
        Object arg = args.length > 0 ? args[0] : Undefined.instance;
        Scriptable source = arg instanceof Scriptable ? (Scriptable) arg : null;
        long length = source != null ? AbstractEcmaObjectOperations.lengthOfArrayLike(cx, source) : ScriptRuntime.toIndex(arg);
        NativeTypedArrayView<?> view = constructable.construct(new ByteBuffer2((double) length * bytesPerElement), 0, (int) length);
        for (int i = 0; source != null && i < length; i++) {
            view.setArrayElement(i, ScriptableObject.getProperty(source, i));
        }
        return view;
    }

    /** thisObj as a typed array, or a TypeError. */
    public static TypedArrayView realThis(Scriptable thisObj) {
        return LambdaConstructor.convertThisObject(thisObj, TypedArrayView.class);
    }
}
