// The block that DataStoreHolder.sync runs under its coordinator's lock (as Function1) or tryLock (as Function2).
package unnamed;

import java.io.File;
import java.nio.file.Files;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SyncReader implements Function1, Function2 {
    private final File file;

    public SyncReader(File file) {
        this.file = file;
    }

    @Override
    public Object invoke(Object continuation) {
        return read(true);
    }

    @Override
    public Object invoke(Object locked, Object continuation) {
        return read((Boolean) locked);
    }

    private StoreSnapshot read(boolean locked) {
        try {
            return new StoreSnapshot(file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0], locked);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
