package unnamed;

import android.util.Log;

/** The app's log (Timber's role): a tag set before each message, then info or error lines to android.util.Log. */
public final class Logger2 {
    /** The log that the app's classes write debug lines to. */
    public static final LogTree defaultTree = new LogTree();

    private String tag = "App";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void error(Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
