/*
 * Writes raw bytes and 16- or 32-bit values to an underlying stream, putting multi-byte values in
 * the byte order held in a mutable field. The unsigned writers check the range, then pass the
 * value to the short and int writers. Those split the value into bytes, least significant first
 * for little-endian and most significant first for big-endian. The byte writes defined here go
 * through a DataOutputStream that wraps the same stream handed to the superclass.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * An {@link OutputStream} that also writes short and int values using a given byte order.
 */
public final class ByteOrderedOutputStream extends FilterOutputStream {

  /**
   * Wraps the same stream that is passed to super, so these writes reach the same destination as
   * the inherited ones.
   */
  public final DataOutputStream dataStream;
  /**
   * Can be reassigned between writes. When it is null, writeShort and writeInt write nothing.
   */
  public ByteOrder byteOrder;

  public ByteOrderedOutputStream(OutputStream stream, ByteOrder byteOrder) {
    super(stream);
    dataStream = new DataOutputStream(stream);
    this.byteOrder = byteOrder;
  }

  public final void writeByte(int val) throws IOException {
    dataStream.write(val);
  }

  public final void writeUnsignedInt(long val) throws IOException {
    // Only the upper bound is checked. Example: 0xFFFFFFFFL casts to int -1 and is written as four
    // 0xFF bytes.
    if (val <= 0xffffffffL) {
      writeInt((int) val);
    } else {
      throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned "
          + "integer");
    }
  }

  public final void writeUnsignedShort(int val) throws IOException {
    // Example: 65535 casts to short -1 and is written as two 0xFF bytes. A larger value such as
    // 65536 throws.
    if (val <= 0xffff) {
      writeShort((short) val);
    } else {
      throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned "
          + "integer");
    }
  }

  public final void writeShort(short value) throws IOException {
    ByteOrder currentOrder = byteOrder;
    if (currentOrder == ByteOrder.LITTLE_ENDIAN) {
      // Example: 0x1234 is written as 0x34 then 0x12 here, and as 0x12 then 0x34 in the big-endian
      // branch.
      dataStream.write(value & 0xff);
      dataStream.write((value >>> 8) & 0xff);
    } else if (currentOrder == ByteOrder.BIG_ENDIAN) {
      dataStream.write((value >>> 8) & 0xff);
      dataStream.write(value & 0xff);
    }
  }

  @Override
  public final void write(byte[] value) throws IOException {
    dataStream.write(value);
  }

  public final void writeInt(int value) throws IOException {
    ByteOrder currentOrder = byteOrder;
    if (currentOrder == ByteOrder.LITTLE_ENDIAN) {
      // Example: 0x12345678 is written as 78 56 34 12 here and as 12 34 56 78 below. The mask
      // keeps only the low byte of each shifted value.
      dataStream.write(value & 0xff);
      dataStream.write((value >>> 8) & 0xff);
      dataStream.write((value >>> 16) & 0xff);
      dataStream.write((value >>> 24) & 0xff);
    } else if (currentOrder == ByteOrder.BIG_ENDIAN) {
      dataStream.write((value >>> 24) & 0xff);
      dataStream.write((value >>> 16) & 0xff);
      dataStream.write((value >>> 8) & 0xff);
      dataStream.write(value & 0xff);
    }
  }

  @Override
  public final void write(byte[] value, int offset, int length) throws IOException {
    dataStream.write(value, offset, length);
  }
}
