/*
 * Lets an Android Cursor be closed through Closeable, for example in try-with-resources.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;

public final class CursorCloser implements Closeable {
    public final Cursor cursor;

    public CursorCloser(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void close() {
        this.cursor.close();
    }
}
