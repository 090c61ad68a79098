package unnamed;

import java.io.Closeable;

/**
 * Closeable database handle exposing its name, its open helper and a write-ahead-logging toggle.
 */
public interface SqliteDatabase extends Closeable {
   OpenHelper getOpenHelper();

   String getDatabaseName();

   void setWriteAheadLoggingEnabled(boolean enabled);
}
