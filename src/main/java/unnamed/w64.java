// A file opened for positional reads (okio's FileHandle): sources opened on it share the file, which closes once
// the handle is closed (X) and its last source (Y counts them) is closed.
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class w64 {
    public final ReentrantLock Z = new ReentrantLock();
    public int Y;
    public boolean X;
    public final RandomAccessFile e0;

    public w64(RandomAccessFile file) {
        this.e0 = file;
    }

    /** Opens a source reading from position. */
    public FileSource source(long position) {
        Z.lock();
        try {
            if (X) {
                throw new IllegalStateException("closed");
            }
            Y++;
        } finally {
            Z.unlock();
        }
        return new FileSource(this, position);
    }

    public void close() throws IOException {
        Z.lock();
        try {
            if (X) {
                return;
            }
            X = true;
            if (Y != 0) {
                return;
            }
        } finally {
            Z.unlock();
        }
        synchronized (this) {
            e0.close();
        }
    }
}
