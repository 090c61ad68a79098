// A log whose lines carry the tag set last (the app's Timber tree as Logger2.instance).
package unnamed;

import android.util.Log;

public final class LogEntry {
    private String tag = "App";

    public void tag(String tag) {
        this.tag = tag;
    }

    public void error(Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
