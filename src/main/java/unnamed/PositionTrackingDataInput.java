/*
 * Reads binary data from any InputStream through a DataInputStream and counts the bytes consumed
 * in position. Multi-byte integers are assembled byte by byte so they follow the chosen byte
 * order, and double and float reuse those methods. A few reads go straight to the DataInputStream
 * and stay big-endian whatever the order. The total length is known only for a byte array or a
 * wrapped instance of this class. mark, reset and skipBytes throw, and readLine returns null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class PositionTrackingDataInput extends InputStream implements DataInput {
    public final DataInputStream delegate;
    /**
     * Most reads add their byte count before reading, so the count still grows when a read throws
     * EOFException or read() returns -1.
     */
    public int position;
    /**
     * -1 means the length is unknown.
     */
    public int length;
    public byte[] skipBuffer;
    public ByteOrder order;

    public PositionTrackingDataInput(InputStream delegate) {
        this(delegate, ByteOrder.BIG_ENDIAN);
    }

    public PositionTrackingDataInput(byte[] array) {
        this(new ByteArrayInputStream(array), ByteOrder.BIG_ENDIAN);
        // The delegating constructor sets -1 for a ByteArrayInputStream, so the array length
        // overwrites it here.
        this.length = array.length;
    }

    public PositionTrackingDataInput(InputStream delegate, ByteOrder order) {
        this.delegate = new DataInputStream(delegate);
        this.delegate.mark(0);
        this.position = 0;
        this.order = order;
        // Tests the raw stream parameter, not the wrapping field. This way a nested instance
        // passes its known length on.
        this.length = delegate instanceof PositionTrackingDataInput ? ((PositionTrackingDataInput)delegate).length : -1;
    }

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    // skip() may skip nothing, so fall back to reading into a scratch buffer.
    public final void skipFully(int toSkip) throws IOException {
        int skipped;
        int bytesSkipped;
        // Each pass first tries skip. If that returns 0 or less, it reads up to 8192 bytes into
        // the scratch buffer. For example, skipping 10000 bytes when skip makes no progress reads
        // 8192 and then 1808.
        for (bytesSkipped = 0; bytesSkipped < toSkip; bytesSkipped += skipped) {
            int offset = toSkip - bytesSkipped;
            skipped = (int)this.delegate.skip(offset);
            if (skipped > 0) continue;
            // Allocated once, on the first fallback, and reused after that.
            if (this.skipBuffer == null) {
                this.skipBuffer = new byte[8192];
            }
            int toRead = Math.min(8192, offset);
            skipped = this.delegate.read(this.skipBuffer, 0, toRead);
            if (skipped != -1) continue;
            throw new EOFException("Reached EOF while skipping " + toSkip + " bytes.");
        }
        // Added only after every byte is skipped, so an EOFException leaves position unchanged.
        this.position += bytesSkipped;
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++this.position;
        return this.delegate.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++this.position;
        return this.delegate.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++this.position;
        int ch = this.delegate.read();
        if (ch < 0) {
            throw new EOFException();
        }
        return (byte)ch;
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        // DataInputStream reads the char big-endian, whatever the order field says. readBoolean
        // and readUnsignedByte also bypass the order.
        return this.delegate.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so the byte order and the 8-byte position step come from there.
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final void readFully(byte[] b) throws IOException {
        this.position += b.length;
        this.delegate.readFully(b);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        int ch1 = this.delegate.read();
        int ch2 = this.delegate.read();
        int ch3 = this.delegate.read();
        int ch4 = this.delegate.read();
        // Real bytes are 0 to 255, so the OR is negative only when at least one read returned -1.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            // Bytes 01 02 03 04 give 0x04030201 here and 0x01020304 in the big-endian branch.
            return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1;
        }
        if (this.order == ByteOrder.BIG_ENDIAN) {
            return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
        }
        // Reached when order is neither constant, for example null. The 4 bytes are already
        // consumed and counted.
        throw new IOException("Invalid byte order: " + this.order);
    }

    @Override
    public final String readLine() {
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        int i1 = this.delegate.read();
        int i2 = this.delegate.read();
        int i3 = this.delegate.read();
        int i4 = this.delegate.read();
        int i5 = this.delegate.read();
        int i6 = this.delegate.read();
        int i7 = this.delegate.read();
        int i8 = this.delegate.read();
        if ((i1 | i2 | i3 | i4 | i5 | i6 | i7 | i8) < 0) {
            throw new EOFException();
        }
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because an int shift of 32 or more
            // would wrap.
            return ((long)i8 << 56) + ((long)i7 << 48) + ((long)i6 << 40) + ((long)i5 << 32)
                    + ((long)i4 << 24) + ((long)i3 << 16) + ((long)i2 << 8) + i1;
        }
        if (this.order == ByteOrder.BIG_ENDIAN) {
            return ((long)i1 << 56) + ((long)i2 << 48) + ((long)i3 << 40) + ((long)i4 << 32)
                    + ((long)i5 << 24) + ((long)i6 << 16) + ((long)i7 << 8) + i8;
        }
        throw new IOException("Invalid byte order: " + this.order);
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        int ch1 = this.delegate.read();
        int ch2 = this.delegate.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            // The cast keeps the sign: bytes FF FF give -1, where readUnsignedShort gives 65535.
            return (short)((ch2 << 8) + ch1);
        }
        if (this.order == ByteOrder.BIG_ENDIAN) {
            return (short)((ch1 << 8) + ch2);
        }
        throw new IOException("Invalid byte order: " + this.order);
    }

    @Override
    public final String readUTF() throws IOException {
        // The 2-byte length prefix is read big-endian by DataInputStream, whatever the byte order.
        this.position += 2;
        String s = this.delegate.readUTF();
        // The body length is worked out again from the decoded string, since DataInputStream does
        // not report how many bytes it read.
        this.position += utfLength(s);
        return s;
    }

    private static int utfLength(String s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Matches modified UTF-8, where char 0 takes two bytes. For example, "é" (0xE9) counts
            // 2, so readUTF adds 4 in all.
            n += (c >= 0x0001 && c <= 0x007F) ? 1 : (c <= 0x07FF ? 2 : 3);
        }
        return n;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++this.position;
        return this.delegate.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        int ch1 = this.delegate.read();
        int ch2 = this.delegate.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            return (ch2 << 8) + ch1;
        }
        if (this.order == ByteOrder.BIG_ENDIAN) {
            return (ch1 << 8) + ch2;
        }
        throw new IOException("Invalid byte order: " + this.order);
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void readFully(byte[] b, int off, int len) throws IOException {
        this.position += len;
        this.delegate.readFully(b, off, len);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int result = this.delegate.read(b, off, len);
        // Only a positive count is added, so -1 at end of stream and a zero-length read leave
        // position unchanged.
        if (result > 0) {
            this.position += result;
        }
        return result;
    }
}
