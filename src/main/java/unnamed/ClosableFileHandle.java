/*
 * Pairs a File with a closed flag. Close only sets the flag atomically, so repeated or concurrent
 * close calls just leave it true.
 */
package unnamed;

import androidx.datastore.core.Closeable;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClosableFileHandle implements Closeable {
    public final File file;
    public final AtomicBoolean closed;

    public ClosableFileHandle(File file) {
        this.file = file;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        this.closed.set(true);
    }
}
