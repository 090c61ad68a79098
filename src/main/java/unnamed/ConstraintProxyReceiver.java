/*
 * Turns every broadcast it receives, whatever its action or extras, into a start of
 * SystemAlarmService with the action "ACTION_CONSTRAINTS_CHANGED".
 */
package unnamed;

import androidx.work.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.tagWithPrefix("ConstraintProxy");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger logger = Logger.get();
        Objects.toString(intent);
        logger.getClass();
        String tag = Logger.tagWithPrefix("CommandHandler");
        // The service is named by class, so the action string alone tells it which command to run;
        // nothing from the incoming intent is copied over.
        Intent serviceIntent = new Intent(context, SystemAlarmService.class);
        serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(serviceIntent);
    }
}
