/*
 * A script-runtime typed array over a shared byte buffer, where one class covers nine element
 * types chosen by arrayType and each method switches on it. Element i sits at byteOffset + i ×
 * width in the buffer's bytes, in the platform's native byte order. Reads and writes at an index
 * that isOutOfBounds rejects give Undefined instead of touching the bytes. get and set call
 * ensureIndex first. Written values pass through ScriptRuntime conversions and are cut to the
 * element width, except the last kind, which clamps.
 */
package unnamed;

import java.io.Serializable;

public final class TypedArrayView extends NativeArray {
    public static final int FLOAT32 = 0;
    public static final int FLOAT64 = 0;
    public static final int INT16 = 0;
    public static final int INT32 = 0;
    public static final int INT8 = 0;
    /**
     * 0 to 7 match the names in getTypeName's order, and any other value behaves as Uint8Clamped
     * in every switch.
     */
    public final int arrayType;
    public static final int UINT16 = 0;
    public static final int UINT32 = 0;
    public static final int UINT8 = 0;
    public static final int UINT8_CLAMPED = 0;

    public TypedArrayView(ByteBuffer2 buffer, int byteOffset, int length, int elementCount, int arrayType) {
        super(buffer, byteOffset, length, elementCount);
        this.arrayType = arrayType;
    }

    @Override // unnamed.NativeArray
    public final Object get(int i) {
        switch (this.arrayType) {
            case 0:
                ensureIndex(i);
                return (Float) getBoxedElement(i);
            case 1:
                ensureIndex(i);
                return (Double) getBoxedElement(i);
            case 2:
                ensureIndex(i);
                return (Short) getBoxedElement(i);
            case 3:
                ensureIndex(i);
                return (Integer) getBoxedElement(i);
            case 4:
                ensureIndex(i);
                return (Byte) getBoxedElement(i);
            case 5:
                ensureIndex(i);
                // Unsigned 16-bit values reach at most 65535 and fit an int, so they are boxed as
                // Integer, like the unsigned 8-bit kinds.
                return (Integer) getBoxedElement(i);
            case 6:
                ensureIndex(i);
                // Uint32 elements are boxed as Long, the type getBoxedElement produces for this
                // kind.
                return (Long) getBoxedElement(i);
            case 7:
                ensureIndex(i);
                return (Integer) getBoxedElement(i);
            default:
                ensureIndex(i);
                return (Integer) getBoxedElement(i);
        }
    }

    @Override // unnamed.NativeArray
    public final int getBytesPerElement() {
        switch (this.arrayType) {
            case 0:
                return 4;
            case 1:
                return 8;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 4;
            case 7:
                return 1;
            default:
                return 1;
        }
    }

    @Override // unnamed.NativeArray
    public final Serializable getBoxedElement(int i) {
        int arrayType = this.arrayType;
        int byteOffset = this.byteOffset;
        ByteBuffer2 buffer = this.buffer;
        switch (arrayType) {
            case 0: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    byte[] bytes = buffer.bytes;
                    // The 32 raw bits come back as a long. Narrowing to int keeps the low 32 bits,
                    // so the float's bit pattern survives the reinterpretation.
                    element = Float.valueOf(Float.intBitsToFloat((int) ByteUtils.readUint32((i * 4) + byteOffset, NativeEndian.isLittleEndian(), bytes)));
                }
                return element;
            }
            case 1: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    byte[] bytes = buffer.bytes;
                    // The 64 raw bits are reinterpreted as a double, so NaN payloads and -0.0 read
                    // back as stored.
                    element = Double.valueOf(Double.longBitsToDouble(ByteUtils.readInt64((i * 8) + byteOffset, NativeEndian.isLittleEndian(), bytes)));
                }
                return element;
            }
            case 2: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    byte[] bytes = buffer.bytes;
                    element = Short.valueOf(ByteUtils.readInt16((i * 2) + byteOffset, NativeEndian.isLittleEndian(), bytes));
                }
                return element;
            }
            case 3: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    byte[] bytes = buffer.bytes;
                    element = Integer.valueOf(ByteUtils.readInt32((i * 4) + byteOffset, NativeEndian.isLittleEndian(), bytes));
                }
                return element;
            }
            case 4: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    // Int8 keeps the stored byte signed, from -128 to 127.
                    element = Byte.valueOf(buffer.bytes[i + byteOffset]);
                }
                return element;
            }
            case 5: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    byte[] bytes = buffer.bytes;
                    // readInt16 gives a signed value; masking with 65535 makes it unsigned, so -1
                    // reads as 65535.
                    element = Integer.valueOf(ByteUtils.readInt16((i * 2) + byteOffset, NativeEndian.isLittleEndian(), bytes) & 65535);
                }
                return element;
            }
            case 6: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    byte[] bytes = buffer.bytes;
                    // The long from readUint32 is boxed as it is, without narrowing to int.
                    element = Long.valueOf(ByteUtils.readUint32((i * 4) + byteOffset, NativeEndian.isLittleEndian(), bytes));
                }
                return element;
            }
            case 7: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    // Masking with 255 reads the byte unsigned: a stored -1 reads as 255.
                    element = Integer.valueOf(buffer.bytes[i + byteOffset] & 255);
                }
                return element;
            }
            default: {
                Serializable element = Undefined.INSTANCE;
                if (!isOutOfBounds(i)) {
                    element = Integer.valueOf(buffer.bytes[i + byteOffset] & 255);
                }
                return element;
            }
        }
    }

    @Override // unnamed.NativeArray
    public final Object setElement(int i, Object obj) {
        int arrayType = this.arrayType;
        Object undefined = null;
        int byteOffset = this.byteOffset;
        ByteBuffer2 buffer = this.buffer;
        switch (arrayType) {
            case 0: {
                double number = ScriptRuntime.toNumber(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    byte[] bytes = buffer.bytes;
                    boolean isLittleEndian = NativeEndian.isLittleEndian();
                    // The double is narrowed to float before its bits are written, so 0.1 is
                    // stored as the nearest float, not the nearest double.
                    ByteUtils.writeUint32(bytes, (i * 4) + byteOffset, Float.floatToIntBits((float) number), isLittleEndian);
                }
                return undefined;
            }
            case 1: {
                double number = ScriptRuntime.toNumber(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    long bits = Double.doubleToLongBits(number);
                    ByteUtils.writeInt64(buffer.bytes, (i * 8) + byteOffset, bits, NativeEndian.isLittleEndian());
                }
                return undefined;
            }
            case 2: {
                // The short cast keeps the low 16 bits of the int, so 70000 is stored as 4464.
                short value = (short) ScriptRuntime.toInt32(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    ByteUtils.writeInt16((i * 2) + byteOffset, buffer.bytes, NativeEndian.isLittleEndian(), value);
                }
                return undefined;
            }
            case 3: {
                int value = ScriptRuntime.toInt32(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    ByteUtils.writeInt32((i * 4) + byteOffset, buffer.bytes, NativeEndian.isLittleEndian(), value);
                }
                return undefined;
            }
            case 4: {
                // The byte cast keeps the low 8 bits, so 200 is stored as -56.
                byte value = (byte) ScriptRuntime.toInt32(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    buffer.bytes[i + byteOffset] = (byte) value;
                }
                return undefined;
            }
            case 5: {
                int value = ScriptRuntime.toInt32(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    // Masking keeps the low 16 bits, so -1 is written with all 16 bits set and
                    // later reads back as 65535.
                    ByteUtils.writeInt16((i * 2) + byteOffset, buffer.bytes, NativeEndian.isLittleEndian(), value & 65535);
                }
                return undefined;
            }
            case 6: {
                long value = ScriptRuntime.toUint32(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    // The long from toUint32 is written as the element's 32 bits.
                    ByteUtils.writeUint32(buffer.bytes, (i * 4) + byteOffset, value, NativeEndian.isLittleEndian());
                }
                return undefined;
            }
            case 7: {
                int value = ScriptRuntime.toInt32(obj);
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    // Masking keeps the low 8 bits, so 300 is stored as 44.
                    buffer.bytes[i + byteOffset] = (byte) (value & 255);
                }
                return undefined;
            }
            default: {
                double number = ScriptRuntime.toNumber(obj);
                // clamp to 0..255, rounding halves to the even neighbour
                int clamped;
                // NaN fails both range tests and the half tests below, so it lands on the tie
                // branch: (int) NaN is 0, which is even, so NaN stores 0. A value of -0.0 is
                // caught here and also stores 0.
                if (number <= 0.0d) {
                    clamped = 0;
                } else if (number >= 255.0d) {
                    clamped = 255;
                } else {
                    double floor = Math.floor(number);
                    double half = floor + 0.5d;
                    // Above the half: 2.7 has floor 2 and half 2.5, which is less than 2.7, so it
                    // stores 3.
                    if (half < number) {
                        clamped = (int) (floor + 1.0d);
                    } else if (!(number < half)) {
                        clamped = (int) floor;
                        if ((clamped % 2) != 0) {
                            clamped++;
                        }
                    } else {
                        // Below the half: 2.2 stores its floor, 2.
                        clamped = (int) floor;
                    }
                }
                if (isOutOfBounds(i)) {
                    undefined = Undefined.INSTANCE;
                } else {
                    buffer.bytes[i + byteOffset] = (byte) (clamped & 255);
                }
                return undefined;
            }
        }
    }

    @Override // unnamed.NativeArray
    public final Object set(int i, Object obj) {
        switch (this.arrayType) {
            case 0: {
                Float value = (Float) obj;
                ensureIndex(i);
                return (Float) (Object) setElement(i, value);
            }
            case 1: {
                Double value = (Double) obj;
                ensureIndex(i);
                return (Double) (Object) setElement(i, value);
            }
            case 2: {
                Short value = (Short) obj;
                ensureIndex(i);
                return (Short) (Object) setElement(i, value);
            }
            case 3: {
                Integer value = (Integer) obj;
                ensureIndex(i);
                return (Integer) (Object) setElement(i, value);
            }
            case 4: {
                Byte value = (Byte) obj;
                ensureIndex(i);
                return (Byte) (Object) setElement(i, value);
            }
            case 5: {
                Integer value = (Integer) obj;
                ensureIndex(i);
                return (Integer) (Object) setElement(i, value);
            }
            case 6: {
                Long value = (Long) obj;
                // Uint32 takes a Long, the same type get returns for this kind.
                ensureIndex(i);
                return (Long) (Object) setElement(i, value);
            }
            case 7: {
                Integer value = (Integer) obj;
                ensureIndex(i);
                return (Integer) (Object) setElement(i, value);
            }
            default: {
                Integer value = (Integer) obj;
                ensureIndex(i);
                return (Integer) (Object) setElement(i, value);
            }
        }
    }

    @Override // unnamed.NativeArray
    public final String getTypeName() {
        switch (this.arrayType) {
            case 0:
                return "Float32Array";
            case 1:
                return "Float64Array";
            case 2:
                return "Int16Array";
            case 3:
                return "Int32Array";
            case 4:
                return "Int8Array";
            case 5:
                return "Uint16Array";
            case 6:
                return "Uint32Array";
            case 7:
                return "Uint8Array";
            default:
                return "Uint8ClampedArray";
        }
    }
}
