// Reads and writes of the typed array elements in a byte array, handed on to Rhino's ByteIo.
package unnamed;

import org.mozilla.javascript.typedarrays.ByteIo;

public final class ByteUtils {
    public static short readInt16(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readInt16(bytes, pos, littleEndian);
    }

    public static int readInt32(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readInt32(bytes, pos, littleEndian);
    }

    public static long readUint32(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readUint32Primitive(bytes, pos, littleEndian);
    }

    public static long readInt64(int pos, boolean littleEndian, byte[] bytes) {
        return ByteIo.readUint64Primitive(bytes, pos, littleEndian);
    }

    public static void writeInt16(int pos, byte[] bytes, boolean littleEndian, int value) {
        ByteIo.writeInt16(bytes, pos, value, littleEndian);
    }

    public static void writeInt32(int pos, byte[] bytes, boolean littleEndian, int value) {
        ByteIo.writeInt32(bytes, pos, value, littleEndian);
    }

    public static void writeUint32(byte[] bytes, int pos, long value, boolean littleEndian) {
        ByteIo.writeUint32(bytes, pos, value, littleEndian);
    }

    public static void writeInt64(byte[] bytes, int pos, long value, boolean littleEndian) {
        ByteIo.writeUint64(bytes, pos, value, littleEndian);
    }
}
