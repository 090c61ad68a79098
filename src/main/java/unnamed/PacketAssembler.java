/*
 * Reassembles table sections from transport-stream packet payloads and hands each complete section
 * to the downstream section reader. consume reads a pointer field when a payload starts a new
 * unit, collects a 3-byte header that gives the section length, grows its buffer as needed, then
 * gathers the body. A section whose CRC fails, or a stuffing byte where a section should start,
 * sets needsResync, and input is then dropped until the next unit start; init and seek also set
 * it.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class PacketAssembler implements TsPayloadReader {
    public int sectionLength;
    public int sectionBytesRead;
    public boolean hasCrc;
    public boolean needsResync;
    public final SectionPayloadReader downstream;
    public final ParsableByteArray buffer;

    public PacketAssembler(SectionPayloadReader packetSink) {
        this.downstream = packetSink;
        // Starts at 32 bytes and is grown once a header announces a longer section.
        this.buffer = new ParsableByteArray(32);
    }

    @Override
    public final void init(TimestampAdjuster props, ExtractorOutput pesProcessor, TsPayloadReader.TrackIdGenerator extractorOutput) {
        this.downstream.init(props, pesProcessor, extractorOutput);
        this.needsResync = true;
    }

    @Override
    public final void consume(ParsableByteArray reader, int flags) {
        int payloadUnitStartIndicator = (flags & 1) != 0 ? 1 : 0;
        // The pointer byte is read first, so the offset is that byte plus the position after it:
        // at position 4 with pointer 5, the section starts at 10. Without a unit start the offset
        // is -1 and is never used.
        int nextTableOffset = payloadUnitStartIndicator != 0 ? (reader.readUnsignedByte() + reader.getPosition()) : -1;
        // Only when out of sync does it jump to the new section; when in sync, the bytes before
        // that offset are read as the rest of the section already in progress.
        if (this.needsResync) {
            if (payloadUnitStartIndicator == 0) {
                return;
            }
            this.needsResync = false;
            reader.setPosition(nextTableOffset);
            this.sectionBytesRead = 0;
        }
        while (reader.bytesLeft() > 0) {
            int i = this.sectionBytesRead;
            ParsableByteArray byteCursor = this.buffer;
            if (i < 3) {
                if (i == 0) {
                    int firstByte = reader.readUnsignedByte();
                    // Peeks at the table id without consuming it; 255 marks stuffing, so the rest
                    // of the packet is dropped.
                    reader.setPosition(reader.getPosition() - 1);
                    if (firstByte == 255) {
                        this.needsResync = true;
                        return;
                    }
                }
                // Header bytes may span packets; sectionBytesRead carries the count between calls.
                int bytesToRead = Math.min(reader.bytesLeft(), 3 - this.sectionBytesRead);
                reader.readBytes(byteCursor.getData(), this.sectionBytesRead, bytesToRead);
                this.sectionBytesRead += bytesToRead;
                if (this.sectionBytesRead == 3) {
                    byteCursor.setPosition(0);
                    byteCursor.setLimit(3);
                    byteCursor.skipBytes(1);
                    int lengthLow = byteCursor.readUnsignedByte();
                    int lengthHigh = byteCursor.readUnsignedByte();
                    this.hasCrc = (lengthLow & 128) != 0;
                    // The low 4 bits of byte 1 and all of byte 2 form the 12-bit length of what
                    // follows, and adding 3 covers the header. For bytes 0xB0 0x0D, hasCrc is true
                    // and the length is 13 + 3 = 16.
                    this.sectionLength = (((lengthLow & 15) << 8) | lengthHigh) + 3;
                    byte[] bArr = byteCursor.getData();
                    if (bArr.length < this.sectionLength) {
                        int newCapacity = Math.max(this.sectionLength, bArr.length * 2);
                        // A header can announce at most 4095 + 3 = 4098 bytes, so this cap never
                        // cuts the capacity below sectionLength.
                        int min = Math.min(4098, newCapacity);
                        byteCursor.ensureCapacity(min);
                    }
                }
            } else {
                int bytesToRead2 = Math.min(reader.bytesLeft(), this.sectionLength - this.sectionBytesRead);
                reader.readBytes(byteCursor.getData(), this.sectionBytesRead, bytesToRead2);
                this.sectionBytesRead += bytesToRead2;
                if (this.sectionBytesRead == this.sectionLength) {
                    if (this.hasCrc) {
                        // A CRC-32 run over a section together with its own CRC gives 0 when the
                        // data is intact; any other result drops the section and resyncs.
                        if (Util.crc32(byteCursor.getData(), 0, this.sectionLength, -1) != 0) {
                            this.needsResync = true;
                            return;
                        } else {
                            // The limit hides the trailing 4 CRC bytes from downstream.
                            byteCursor.setLimit(this.sectionLength - 4);
                        }
                    } else {
                        byteCursor.setLimit(this.sectionLength);
                    }
                    byteCursor.setPosition(0);
                    this.downstream.consume(byteCursor);
                    // Resetting here lets the next byte start a new header, possibly within the
                    // same packet.
                    this.sectionBytesRead = 0;
                }
            }
        }
    }

    @Override
    public final void seek() {
        this.needsResync = true;
    }
}
