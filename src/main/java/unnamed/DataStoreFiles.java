// A DataStore's file storage: where its file comes from and how a coordinator is made for it; the set of files
// in use is DataStore's own (FileStorage's), so stores made here and by the library see each other.
package unnamed;

import androidx.datastore.core.FileStorage;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DataStoreFiles {
    public static final Set activeFiles = FileStorage.Companion.getActiveFiles$datastore_core_release();
    public static final Object activeFilesLock = FileStorage.Companion.getActiveFilesLock$datastore_core_release();

    public final Function0 fileProducer;
    public final Function1 storageFactory;

    public DataStoreFiles(Function0 fileProducer, Function1 storageFactory) {
        this.fileProducer = fileProducer;
        this.storageFactory = storageFactory;
    }
}
