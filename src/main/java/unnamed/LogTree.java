// A log of the app under a tag set before each message (Timber's Tree role), to android.util.Log.
package unnamed;

import android.util.Log;

public final class LogTree {
    private String tag = "App";

    public void tag(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
