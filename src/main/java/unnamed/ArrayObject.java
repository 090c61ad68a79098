// A script array built by the Array constructor (BuiltinConstructor kind 1): Rhino's NativeArray.
package unnamed;

public final class ArrayObject extends org.mozilla.javascript.NativeArray {
    public ArrayObject(long length) {
        super(length);
    }

    public ArrayObject(Object[] elements) {
        super(elements);
    }
}
