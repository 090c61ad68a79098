// An open connection to a DataStore file: the file, its coordinator (store) and what closing it does.
package unnamed;

import androidx.datastore.core.InterProcessCoordinator;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

public final class DataStoreImpl implements androidx.datastore.core.Closeable {
    public final File file;
    public final InterProcessCoordinator store;
    public final Function0 onClose;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public DataStoreImpl(File file, InterProcessCoordinator store, Function0 onClose) {
        this.file = file;
        this.store = store;
        this.onClose = onClose;
    }

    @Override
    public void close() {
        if (closed.compareAndSet(false, true)) {
            onClose.invoke();
        }
    }
}
