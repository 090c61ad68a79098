package unnamed;

import android.util.Log;

/** The app's log (Timber's role): a tag set before each message, then info or error lines to android.util.Log. */
public final class Logger2 {
    private static final Logger2 SHARED = new Logger2();
    /** The log that the app's classes write debug lines to. */
    public static final LogTree defaultTree = new LogTree();
    /** The log that the artwork decode (SuspendActions variant 3) writes its failures to. */
    public static final LogEntry instance = new LogEntry();

    private String tag = "App";

    /** Sets the tag of the shared log's next lines. */
    public static void tag(String tag) {
        SHARED.setTag(tag);
    }

    /** Logs an info line to the shared log. */
    public static void log(String message) {
        SHARED.info(message);
    }

    /** An info line (thumbnail and other traces). */
    public static void i(String message) {
        Log.i(SHARED.tag, message);
    }

    /** A debug line. */
    public static void d(String message) {
        Log.d(SHARED.tag, message);
    }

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
