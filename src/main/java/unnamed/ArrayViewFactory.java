// Makes the TypedArrayView of one arrayType (TypedArrayView's codes) over a ByteBuffer2.
package unnamed;

public final class ArrayViewFactory {
    public final int arrayType;

    public ArrayViewFactory(int arrayType) {
        this.arrayType = arrayType;
    }

    public TypedArrayView create(ByteBuffer2 buffer, int byteOffset, int length, int bytesPerElement) {
        return new TypedArrayView(buffer, byteOffset, length, length * bytesPerElement, arrayType);
    }
}
