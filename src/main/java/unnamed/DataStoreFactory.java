/*
 * Produces a data store for a holder. Branch 0 resolves the holder's file to its canonical form,
 * records that path in a shared set of active files and builds a new DataStoreImpl. Any other
 * branch returns the store of the holder's existing DataStoreImpl. Every throwable, including a
 * checked IOException from canonicalization, is rethrown unchanged.
 */
package unnamed;

import androidx.datastore.core.InterProcessCoordinator;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.Set;

public final class DataStoreFactory implements Function0 {
  public final int branch;
  public final DataStoreHolder holder;

  public DataStoreFactory(DataStoreHolder holder, int branch) {
    this.branch = branch;
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    try {
      switch (branch) {
        case 0:
          DataStoreFiles files = this.holder.files;
          // Canonicalizing first makes different spellings of the same path map to one registry
          // entry.
          File canonicalFile = ((File) files.fileProducer.invoke()).getCanonicalFile();
          // The check and the add run under one lock, so two callers cannot both pass the
          // duplicate test for the same path.
          synchronized (DataStoreFiles.activeFilesLock) {
            String path = canonicalFile.getAbsolutePath();
            Set activeFiles = DataStoreFiles.activeFiles;
            boolean contains = activeFiles.contains((String) path);
            if (contains) {
              throw new IllegalStateException(("There are multiple DataStores active for the same file: " + path
                  + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
            }
            path.getClass();
            // This method never removes the path, so a second call for the same file throws
            // IllegalStateException.
            activeFiles.add(path);
          }
          // The coordinator comes from the files' storage factory applied to the canonical file.
          // FileBackedCallback receives the same file with branch 1.
          return new DataStoreImpl(canonicalFile, (InterProcessCoordinator) files.storageFactory.invoke(canonicalFile), new FileBackedCallback(canonicalFile, 1));
        default:
          // Returns the store field of whatever DataStoreImpl the holder's dataStore yields.
          return ((DataStoreImpl) this.holder.dataStore.getValue()).store;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as those from getCanonicalFile) without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
