/*
 * Reads bytes into an okio Buffer from a file handle that other sources may share, keeping its own
 * position so each source advances on its own. read fills the buffer's writable segments straight
 * from the handle, seeking to this source's position before every chunk. close gives up this
 * source's share of the handle. The seek and read pair and the final close of e0 run while
 * synchronized on the handle, so sources sharing it cannot interleave a seek with another source's
 * read. No timeout is applied.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class FileSource implements Source {
    public boolean closed;
    public final w64 file;
    /**
     * File offset of the next byte to read. It advances only by bytes actually delivered and is
     * unchanged when read returns -1.
     */
    public long position;

    public FileSource(w64 file, long position) {
        this.file = file;
        this.position = position;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        w64 handle = this.file;
        if (this.closed) {
            return;
        }
        // Setting the flag before the decrement means a second close returns at once, so each
        // source lowers Y at most once. e0 is closed only when this decrement brings Y to zero and
        // X is set.
        this.closed = true;
        ReentrantLock lock = handle.Z;
        lock.lock();
        try {
            if (--handle.Y != 0) {
                return;
            }
            if (!handle.X) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (handle) {
            handle.e0.close();
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (!this.closed) {
                w64 handle = this.file;
                long start = this.position;
                if (byteCount >= 0L) {
                    long end = byteCount + start;
                    long current = start;
                    long result;
                    while (true) {
                        if (current < end) {
                            Segment segment = sink.writableSegment$okio(1);
                            byte[] data = segment.data;
                            int limit = segment.limit;
                            // Each chunk is capped by the bytes still wanted and the free room
                            // left in the segment. For example, 10000 bytes into an empty segment
                            // are read as 8192 first, then 1808 into the next segment.
                            int toRead = (int) Math.min(end - current, 8192 - limit);
                            int readCount;
                            synchronized (handle) {
                                // The seek is repeated for every chunk because another source
                                // sharing the handle may have moved it since this source's last
                                // read.
                                handle.e0.seek(current);
                                readCount = 0;
                                // One read may return fewer bytes than asked, so it loops. A -1
                                // after some bytes keeps the count, and a -1 with none means end
                                // of file.
                                while (readCount < toRead) {
                                    int read = handle.e0.read(data, limit + readCount, toRead - readCount);
                                    if (read != -1) {
                                        readCount += read;
                                        continue;
                                    }
                                    if (readCount == 0) {
                                        readCount = -1;
                                    }
                                    break;
                                }
                            }
                            if (readCount != -1) {
                                segment.limit += readCount;
                                long readBytes = readCount;
                                current += readBytes;
                                sink.setSize$okio(sink.size() + readBytes);
                                continue;
                            }
                            // end of file: give back an unused segment
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                            // Nothing was read in this call, so end of file is reported as -1
                            // rather than 0. A byteCount of 0 never enters the loop and returns 0.
                            if (start == current) {
                                result = -1L;
                                break;
                            }
                        }
                        result = current - start;
                        break;
                    }
                    if (result != -1L) {
                        this.position += result;
                    }
                    return result;
                }
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
            throw new IllegalStateException("closed");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
