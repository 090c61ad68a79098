/*
 * Holds a box's type code and a mutable flag word, with abstract hooks for reading and writing a
 * header and a byte range against BoxData, and an optional parse callback. The flag helpers treat
 * bits as a set: addFlags ORs a mask in, and hasFlags needs every bit of the mask. A static helper
 * deletes an SQLite database file by path through the platform API and logs under the
 * SupportSQLite tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public abstract class Mp4Box {
    /**
     * Skips the in-memory name in any case, an empty name, and a name made only of characters at
     * or below space. Otherwise it deletes the untrimmed name, and any exception is logged rather
     * than thrown.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:")) {
            return;
        } else if (fileName.length() != 0) {
            // Trims characters up to and including the space from both ends.
            int start = 0;
            int end = fileName.length() - 1;
            boolean foundStart = false;
            while (start <= end) {
                boolean match;
                if (foundStart) {
                    match = Intrinsics.compare(fileName.charAt(end), 32) <= 0;
                } else {
                    match = Intrinsics.compare(fileName.charAt(start), 32) <= 0;
                }
                if (foundStart) {
                    if (!match)
                        break;
                    end--;
                } else if (!match) {
                    foundStart = true;
                } else {
                    start++;
                }
            }
            if (fileName.subSequence(start, end + 1).toString().length() == 0) {
                return;
            } else {
                Log.w("SupportSQLite", "deleting the database file: " + fileName);
                try {
                    SQLiteDatabase.deleteDatabase(new File(fileName));
                } catch (Exception ex) {
                    Log.w("SupportSQLite", "delete failed: ", ex);
                }
                return;
            }
        } else {
            return;
        }

    }

    public final int type;
    public int bits;

    public Mp4Box(int bits, int type) {
        this.type = type;
        this.bits = bits;
    }

    public Mp4Box() {
        this.type = 0;
    }

    public abstract void readHeader(BoxData buffer) throws IOException;

    public abstract void readRange(BoxData buffer, int offset, int length) throws IOException;

    public abstract void writeHeader(BoxData buffer) throws IOException;

    public abstract void writeRange(BoxData buffer, int offset, int length) throws IOException;

    public void onParse(BoxData buffer) {}

    public void addFlags(int mask) {
        bits = mask | bits;
    }

    public boolean hasFlags(int mask) {
        return (bits & mask) == mask;
    }

    @Override
    public String toString() {
        switch (type) {
            case 2:
                // Only type 2 prints bits as four characters; e.g. bits 0x41424344 gives ABCD.
                return fourCc(bits);
            default:
                return super.toString();
        }
    }

    /**
     * Takes the bytes from most to least significant, each masked to 0..255 and cast to a char.
     */
    public static String fourCc(int value) {
        return "" + ((char)(value >> 24 & 255))
                + ((char)(value >> 16 & 255))
                + ((char)(value >> 8 & 255))
                + ((char)(value & 255));
    }
}
