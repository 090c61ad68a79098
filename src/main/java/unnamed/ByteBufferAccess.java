// Reads and writes of numbers in a byte array in either byte order, handed on to Rhino's ByteIo.
package unnamed;

import org.mozilla.javascript.typedarrays.ByteIo;

public final class ByteBufferAccess {
    public static short readShort(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readInt16(bytes, pos, littleEndian);
    }

    public static int readInt(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readInt32(bytes, pos, littleEndian);
    }

    public static long readUnsignedInt(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readUint32Primitive(bytes, pos, littleEndian);
    }

    public static long readLong(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readUint64Primitive(bytes, pos, littleEndian);
    }

    public static void writeShort(int pos, byte[] bytes, boolean littleEndian, int value) {
        ByteIo.writeInt16(bytes, pos, value, littleEndian);
    }

    public static void writeInt(int pos, byte[] bytes, boolean littleEndian, int value) {
        ByteIo.writeInt32(bytes, pos, value, littleEndian);
    }

    public static void writeUnsignedInt(byte[] bytes, int pos, long value, boolean littleEndian) {
        ByteIo.writeUint32(bytes, pos, value, littleEndian);
    }

    public static void writeLong(byte[] bytes, int pos, long value, boolean littleEndian) {
        ByteIo.writeUint64(bytes, pos, value, littleEndian);
    }
}
