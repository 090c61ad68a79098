package unnamed;

import java.io.File;

import kotlin.io.FileSystemException;

/**
 * Adds nothing of its own; both files and the string go to FileSystemException unchanged.
 */
public final class FileMoveTask extends FileSystemException {
    public FileMoveTask(File file, File file2, String str) {
        super(file, file2, str);
    }
}
