/*
 * Immutable record of four numbers that can be written to a file and read back as a fixed 24-byte
 * big-endian layout: two ints, then two longs.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class PersistedState {
    public final int versionCode;
    public final int formatFlags;
    public final long createdAtMillis;
    public final long lastModifiedMillis;

    public PersistedState(int versionCode, int formatFlags, long createdAtMillis, long lastModifiedMillis) {
        this.versionCode = versionCode;
        this.formatFlags = formatFlags;
        this.createdAtMillis = createdAtMillis;
        this.lastModifiedMillis = lastModifiedMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && (obj instanceof PersistedState) && this.formatFlags == ((PersistedState) obj).formatFlags && this.createdAtMillis == ((PersistedState) obj).createdAtMillis && this.versionCode == ((PersistedState) obj).versionCode && this.lastModifiedMillis == ((PersistedState) obj).lastModifiedMillis;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal states hash alike.
        return Objects.hash(Integer.valueOf(this.formatFlags), Long.valueOf(this.createdAtMillis), Integer.valueOf(this.versionCode), Long.valueOf(this.lastModifiedMillis));
    }

    /**
     * Reads the fields in write order; a file shorter than 24 bytes makes DataInputStream throw
     * EOFException, and trailing extra bytes are ignored. try-with-resources closes the stream on
     * every path.
     */
    public static PersistedState read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            return new PersistedState(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // FileOutputStream then creates the file again; keep the write order in step with read,
        // which expects versionCode, formatFlags, createdAtMillis, lastModifiedMillis.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.versionCode);
            dataOutputStream.writeInt(this.formatFlags);
            dataOutputStream.writeLong(this.createdAtMillis);
            dataOutputStream.writeLong(this.lastModifiedMillis);
        }
    }
}
