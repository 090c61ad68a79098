package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The update settings' count of downloaded update APKs still in Downloads/vivi_updates. */
public final class UpdateUtils {
    private UpdateUtils() {
    }

    public static int loadVersion(Context context) {
        File[] files = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "vivi_updates").listFiles(new ExtensionFilter(4));
        return files == null ? 0 : files.length;
    }
}
