// Function0 run when a DataStore file's connection closes (kind 1): the file leaves the set of active files.
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileBackedCallback implements Function0 {
    public final File file;
    public final int kind;

    public FileBackedCallback(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        synchronized (DataStoreFiles.activeFilesLock) {
            DataStoreFiles.activeFiles.remove(file.getAbsolutePath());
        }
        return Unit.INSTANCE;
    }
}
