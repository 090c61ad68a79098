/*
 * Script-visible view that reads and writes numbers of 1, 2, 4 or 8 bytes inside a shared byte
 * buffer, as the JavaScript DataView get and set methods do. Each accessor converts its arguments
 * first, in the order offset, then value for setters, then endianness. It then throws a TypeError
 * when the buffer is detached or too short for the view, and a RangeError when the access runs
 * past the view's length. Bytes are addressed at the view's offset plus byteOffset in the buffer's
 * backing array, with byte order handled by ByteBufferAccess.
 */
package unnamed;

import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;

public final class DataView extends BufferView {
    
    public final static int ZERO_INDEX = 0;

    /**
     * Turns a method's receiver into a DataView. Checks.checkInstance is called on the object
     * before the cast is attempted.
     */
    public static DataView cast(Scriptable obj) {
        Checks.checkInstance(obj, DataView.class);
        return (DataView)obj;
    }
    
    // Returns whether this DataView is out of bounds
    public final boolean isOutOfBounds() {
        // True if the buffer is detached, or if the view's window (offset plus length) no longer
        // fits in the buffer's current byteLength. For example, a view at offset 4 with length 6
        // over an 8-byte buffer ends at 10 and is out of bounds.
        ByteBuffer2 bb = buffer;
        if (bb.isDetached()) {
            return true;
        }
        int bytelen = bb.byteLength();
        int len = length;
        int offset = this.offset;
        return offset > bytelen || (len + offset) > bytelen;
    }

    /**
     * Reads a 4-byte float or an 8-byte double chosen by size; the result is boxed as a Float or a
     * Double.
     */
    public final Number getFloatOrDouble(final int size, final Object[] args) {
        // A missing offset is converted from undefined, which ToIndex maps to 0.
        int byteOffset = ScriptRuntime.toIndex(hasArg(0, args) ? args[0] : Undefined.instance);
        // Little-endian only when a second argument exists, is true under ToBoolean, and size
        // exceeds one byte.
        boolean isLittleEndian = hasArg(1, args) && size > 1 && ScriptRuntime.toBoolean(args[1]);
        // The bounds checks come after all argument conversions, so they see the buffer as it is
        // after any script those conversions ran.
        if (isOutOfBounds()) {
            throw ScriptRuntime.typeErrorById("msg.dataview.bounds");
        }
        // Widened to long so an offset near Integer.MAX_VALUE cannot wrap negative and pass the
        // check; for example, 2147483647 plus 4 stays 2147483651 and is rejected.
        if ((long) byteOffset + size > length) {
            // We throw two different exceptions, depending on whether the dataview is completely out of
            // bounds or if it just overlaps a little
            throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
        }
        ByteBuffer2 bb = buffer;
        switch (size) {
            case Float.BYTES:
                // The four bytes come back as an unsigned long. The int cast keeps the low 32
                // bits, which are the float's bit pattern.
                long fval = ByteBufferAccess.readUnsignedInt(offset + byteOffset, isLittleEndian, bb.bytes);
                return Float.intBitsToFloat((int)fval);
            case Double.BYTES:
                long lval = ByteBufferAccess.readLong(offset + byteOffset, isLittleEndian, bb.bytes);
                return Double.longBitsToDouble(lval);
            default:
                Invariants.unreachable();
                return null;
        }
    }

    /**
     * Reads a 1-, 2- or 4-byte integer; isSigned chooses between two's-complement and
     * zero-extended interpretation.
     */
    public final Number getInteger(final int size, final boolean isSigned, final Object[] args) {
        int byteOffset = ScriptRuntime.toIndex(hasArg(0, args) ? args[0] : Undefined.instance);
        boolean isLittleEndian = hasArg(1, args) && size > 1 && ScriptRuntime.toBoolean(args[1]);
        if (isOutOfBounds()) {
            throw ScriptRuntime.typeErrorById("msg.dataview.bounds");
        }
        if ((long) byteOffset + size > length) {
            throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
        }
        ByteBuffer2 bb = buffer;
        switch (size) {
            case 1:
                // Byte 0xFF reads as -1 when signed, and masked with 0xff reads as 255 when
                // unsigned.
                if (isSigned) {
                    return bb.bytes[offset + byteOffset];
                } else {
                    return bb.bytes[offset + byteOffset] & 0xff;
                }
            case 2:
                if (isSigned) {
                    return ByteBufferAccess.readShort(offset + byteOffset, isLittleEndian, bb.bytes);
                } else {
                    // Masking with 0xffff zero-extends the short, so bytes FF FF give 65535 rather
                    // than -1.
                    return ByteBufferAccess.readShort(offset + byteOffset, isLittleEndian, bb.bytes) & 0xffff;
                }
            case 4:
                if (isSigned) {
                    return ByteBufferAccess.readInt(offset + byteOffset, isLittleEndian, bb.bytes);
                } else {
                    // Returned as a long so values above Integer.MAX_VALUE, up to 4294967295, stay
                    // non-negative.
                    return ByteBufferAccess.readUnsignedInt(offset + byteOffset, isLittleEndian, bb.bytes);
                }
            default:
                Invariants.unreachable();
                return null;
        }
    }

    /**
     * Writes the float or double bit pattern of the value. A float store first narrows the double
     * to float, so precision beyond float is lost.
     */
    public final void setFloatOrDouble(final int size, final Object[] args) {
        int byteOffset = ScriptRuntime.toIndex(hasArg(0, args) ? args[0] : Undefined.instance);
        // A missing value becomes NaN and is still written.
        double val = hasArg(1, args) ? ScriptRuntime.toNumber(args[1]) : Double.NaN;
        boolean isLittleEndian = hasArg(2, args) && size > 1 && ScriptRuntime.toBoolean(args[2]);
        if (isOutOfBounds()) {
            throw ScriptRuntime.typeErrorById("msg.dataview.bounds");
        }
        if ((long) byteOffset + size > length) {
            throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
        }
        ByteBuffer2 bb = buffer;
        switch (size) {
            case Float.BYTES:
                ByteBufferAccess.writeUnsignedInt(bb.bytes, byteOffset + offset, Float.floatToIntBits((float)val), isLittleEndian);
                break;
            case Double.BYTES:
                ByteBufferAccess.writeLong(bb.bytes, byteOffset + offset, Double.doubleToLongBits(val), isLittleEndian);
                break;
            default:
                Invariants.unreachable();
        }
    }

    /**
     * Writes a 1-, 2- or 4-byte integer. The number is reduced with ToInt32 or ToUint32 and then
     * truncated to the target width, so out-of-range values wrap instead of failing.
     */
    public final void setInteger(final int size, final boolean isSigned, final Object[] args) {
        int byteOffset = ScriptRuntime.toIndex(hasArg(0, args) ? args[0] : Undefined.instance);
        // A missing value is written as zero.
        Double num = hasArg(1, args) ? ScriptRuntime.toNumber(args[1]) : (double) ScriptRuntime.zeroObj.intValue();
        boolean isLittleEndian = hasArg(2, args) && size > 1 && ScriptRuntime.toBoolean(args[2]);
        if (isOutOfBounds()) {
            throw ScriptRuntime.typeErrorById("msg.dataview.bounds");
        }
        int len = length;
        if ((long) byteOffset + size > len) {
            throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
        }
        ByteBuffer2 bb = buffer;
        switch (size) {
            case 1:
                if (isSigned) {
                    // toInt32 wraps modulo 2^32, and the byte cast then keeps the low 8 bits; for
                    // example, 300 is stored as 44.
                    byte bval = (byte)ScriptRuntime.toInt32(num);
                    if (byteOffset + size > len) {
                        throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
                    }
                    bb.bytes[byteOffset + offset] = (byte)bval;
                } else {
                    int val = ScriptRuntime.toInt32(num);
                    if (byteOffset + size > len) {
                        throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
                    }
                    bb.bytes[byteOffset + offset] = (byte)(val & 0xff);
                }
                break;
            case 2:
                if (isSigned) {
                    // The short cast keeps the low 16 bits; for example, 70000 is stored as 4464.
                    short sval = (short)ScriptRuntime.toInt32(num);
                    if (byteOffset + size > len) {
                        throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
                    }
                    ByteBufferAccess.writeShort(byteOffset + offset, bb.bytes, isLittleEndian, sval);
                } else {
                    // For example, -1 becomes 65535 after the mask, and only the low 16 bits reach
                    // the buffer.
                    int val = ScriptRuntime.toInt32(num) & 0xffff;
                    if (byteOffset + size > len) {
                        throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
                    }
                    ByteBufferAccess.writeShort(byteOffset + offset, bb.bytes, isLittleEndian, val);
                }
                break;
            case 4:
                if (isSigned) {
                    int ival = ScriptRuntime.toInt32(num);
                    if (byteOffset + size > len) {
                        throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
                    }
                    ByteBufferAccess.writeInt(offset + byteOffset, bb.bytes, isLittleEndian, ival);
                } else {
                    // toUint32 maps -1 to 4294967295, held in a long so it stays non-negative for
                    // the unsigned write.
                    long lval = ScriptRuntime.toUint32(num);
                    if (byteOffset + size > len) {
                        throw ScriptRuntime.rangeErrorById("msg.dataview.offset.range");
                    }
                    ByteBufferAccess.writeUnsignedInt(bb.bytes, byteOffset + offset, lval, isLittleEndian);
                }
                break;
            default:
                Invariants.unreachable();
        }
    }

    @Override
    public final String getClassName() {
        // The class name that scripts see for these objects.
        return "DataView";
    }

    public DataView(ByteBuffer2 buffer, int offset, int length) {
        super(buffer, offset, length);
    }

}
