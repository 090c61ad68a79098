/*
 * Closeable contract that exposes the underlying database, its name and a write-ahead logging
 * switch.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
   SupportSQLiteDatabase getOpenHelper();

   String getDatabaseName();

   void setWriteAheadLoggingEnabled(boolean enabled);
}
