// The merged receiver's kind that the build holds (6: the app's receiver that runs the ActionTask it holds, as the
// first commit's AudioDeviceMonitor registers it for the audio output's changes, DeviceReceiver(6, ...)); the library
// receivers of the other kinds wait in src/pending/java/unnamed/BroadcastDispatcher.java. It extends tr6, the name
// that ActionTask's kind 16 unregisters it by.
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * One receiver class serves several registrations. The kind value decides how target is cast and
 * what it is told, so kind and target type must be chosen together at construction.
 */
public final class BroadcastDispatcher extends tr6 {
    public final int kind;
    public final Object target;

    public BroadcastDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 6: {
                // These act as null checks before the action task is invoked.
                context.getClass();
                intent.getClass();
                ((ActionTask)target).invoke();
                return;
            }
        }
    }
}
