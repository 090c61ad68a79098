// A byte buffer read from a position (media3's ParsableByteArray), its array kept in the field `data`.
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class ParsableBytes {
    public final ParsableByteArray array;
    public byte[] data;

    public ParsableBytes() {
        this(0);
    }

    public ParsableBytes(int limit) {
        this.array = new ParsableByteArray(limit);
        this.data = array.getData();
    }

    public void setPosition(int position) {
        array.setPosition(position);
    }

    public void resetWith(int limit, byte[] bytes) {
        array.reset(bytes, limit);
        data = bytes;
    }

    public void resetTo(int limit) {
        array.reset(limit);
        data = array.getData();
    }

    public int readUnsignedShort() {
        return array.readUnsignedShort();
    }

    public void skipBytes(int count) {
        array.skipBytes(count);
    }

    public void readBytes(int offset, int length, byte[] buffer) {
        array.readBytes(buffer, offset, length);
    }
}
