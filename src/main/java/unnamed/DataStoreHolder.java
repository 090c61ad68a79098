// A DataStore over its file storage: the connection, opened on first use, and its coordinator.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataStoreHolder {
    public final DataStoreFiles files;
    public final Lazy dataStore = LazyKt.lazy(new DataStoreFactory(this, 0));
    public final Lazy coordinator = LazyKt.lazy(new DataStoreFactory(this, 1));

    public DataStoreHolder(DataStoreFiles files) {
        this.files = files;
    }
}
