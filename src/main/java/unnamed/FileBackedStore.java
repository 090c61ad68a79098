/*
 * Adds no behavior; it only hands the File to ClosableFileHandle.
 */
package unnamed;

import java.io.File;

public final class FileBackedStore extends ClosableFileHandle {

    public FileBackedStore(File file) {
        super(file);
    }

}
