package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;

/** PendingIntent sending from API 34, where the sender must allow the background activity start. */
public final class Api34Calls {
    public static void sendPendingIntent(PendingIntent intent) throws PendingIntent.CanceledException {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        intent.send(null, 0, null, null, null, null, options.toBundle());
    }
}
