package unnamed;

import java.io.File;
import java.io.FileFilter;

/** A filter of the update downloads' files; kind 4, the one the settings use, takes the APKs (as findDownloadedApk does). */
public final class ExtensionFilter implements FileFilter {
    public final int kind;

    public ExtensionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().endsWith(".apk");
    }
}
