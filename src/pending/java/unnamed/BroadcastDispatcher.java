/*
 * A BroadcastReceiver that routes each broadcast by kind to the target given at construction. Each
 * kind casts target to the type it needs, so a target of the wrong type throws ClassCastException
 * once that cast is reached. Some kinds act on the intent's action or extras, and some skip the
 * sticky broadcast replayed at registration. Others hand the work to a handler, executor or task
 * queue instead of doing it inside onReceive. Kinds without their own case fall to the default and
 * call the target's onBroadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import java.util.Objects;

// Kind 6 is in the build's copy, src/main/java/unnamed/BroadcastDispatcher.java.
public final class BroadcastDispatcher extends BroadcastReceiver {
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
            // Kind 0 ignores the intent and notifies the listener for every broadcast.
            case 0: {
                ((ReceiveListener)target).onReceived();
                return;
            }
            case 1: {
                // isInitialStickyBroadcast is true for the last sticky broadcast replayed at
                // registration, so only broadcasts that arrive afterwards update the watcher.
                if(!this.isInitialStickyBroadcast()) {
                    AudioCapabilitiesWatcher watcher = (AudioCapabilitiesWatcher)target;
                    watcher.update(AudioCapabilityResolver.resolve(context, intent, ((AudioOutputAttributes)watcher.attributes), ((RoutedDevice)watcher.routedDevice)));
                }
                return;
            }
            case 2: {
                context.getClass();
                intent.getClass();
                StateBroadcastTracker tracker = (StateBroadcastTracker)target;
                // trackerKind chooses the tracker: 0 follows charging, 1 follows battery level,
                // and any other value follows storage. Every path ends in break, so no case falls
                // into the next.
                switch(tracker.trackerKind) {
                    case 0: {
                        String action = intent.getAction();
                        if(action == null) {
                            break;
                        }
                        else {
                            WorkLogger logger = WorkLogger.get();
                            String tag = ChargingStateTracker.TAG;
                            logger.getClass();
                            // Connected power and CHARGING set the state true, and disconnected
                            // power and DISCHARGING set it false. Any other action leaves the
                            // state unchanged.
                            switch(action) {
                                case "android.intent.action.ACTION_POWER_CONNECTED": {
                                    tracker.setState(Boolean.TRUE);
                                    break;
                                }
                                case "android.intent.action.ACTION_POWER_DISCONNECTED": {
                                    tracker.setState(Boolean.FALSE);
                                    break;
                                }
                                case "android.os.action.CHARGING": {
                                    tracker.setState(Boolean.TRUE);
                                    break;
                                }
                                case "android.os.action.DISCHARGING": {
                                    tracker.setState(Boolean.FALSE);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    case 1: {
                        if(intent.getAction() == null) {
                            break;
                        }
                        else {
                            WorkLogger logger = WorkLogger.get();
                            String tag = BatteryLevelTracker.TAG;
                            intent.getAction();
                            logger.getClass();
                            String action = intent.getAction();
                            if(action == null) {
                                break;
                            }
                            else {
                                int hash = action.hashCode();
                                // setState(FALSE) needs hash 490310653 and the action BATTERY_LOW.
                                // setState(TRUE) needs hash -1980154005 and BATTERY_OKAY. Anything
                                // else leaves the state alone.
                                if(hash != -1980154005) {
                                    if(hash != 490310653 || !action.equals("android.intent.action.BATTERY_LOW")) {
                                        break;
                                    }
                                    else {
                                        tracker.setState(Boolean.FALSE);
                                        break;
                                    }
                                }

                                if(!action.equals("android.intent.action.BATTERY_OKAY")) {
                                    break;
                                }
                                else {
                                    tracker.setState(Boolean.TRUE);
                                    break;
                                }
                            }
                        }
                    }
                    default: {
                        if(intent.getAction() == null) {
                            break;
                        }
                        else {
                            WorkLogger logger = WorkLogger.get();
                            int logId = StorageStateTracker.LOG_ID;
                            intent.getAction();
                            logger.getClass();
                            String action = intent.getAction();
                            if(action == null) {
                                break;
                            }
                            else {
                                int hash = action.hashCode();
                                // DEVICE_STORAGE_OK with hash -730838620 sets the state true, and
                                // DEVICE_STORAGE_LOW with hash -1181163412 sets it false. Any
                                // other action changes nothing.
                                if(hash != -1181163412) {
                                    if(hash != -730838620 || !action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        break;
                                    }
                                    else {
                                        tracker.setState(Boolean.TRUE);
                                        break;
                                    }
                                }

                                if(!action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                    break;
                                }
                                else {
                                    tracker.setState(Boolean.FALSE);
                                    break;
                                }
                            }
                        }
                    }
                }

                return;
            }
            case 3: {
                if("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // A missing plugged extra reads as -1, so both a missing value and 0 count as
                    // unplugged, while any positive value counts as plugged; plugged=2, for
                    // example, gives false. The flag is posted to the monitor's handler, so
                    // FlagTask runs on that handler's thread.
                    boolean unplugged = intent.getIntExtra("plugged", -1) <= 0;
                    ((Handler)((PowerStateMonitor)target).handler).post(new FlagTask(this, unplugged, 3));
                }

                return;
            }
            case 4: {
                // Objects.equals copes with a null action, which just fails to match.
                if(Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    // A media button intent without a key event is ignored. Otherwise the event
                    // goes to the media controller reached through the target's session binding.
                    if(keyEvent != null) {
                        ((MediaControllerHolder)((ControllerBinding)((MediaButtonHost)target).session.binding).controller).mediaController.dispatchMediaButtonEvent(keyEvent);
                    }
                }

                return;
            }
            // Kind 5 passes this receiver and the context to a DispatchTask on the target's
            // executor. The intent is not passed on.
            case 5: {
                ((ExecutorHost)target).executor.execute(new DispatchTask(this, context, 10));
                return;
            }
            case 7: {
                // Kind 7 skips the sticky replay the same way kind 1 does before notifying the
                // listener.
                if(!this.isInitialStickyBroadcast()) {
                    ((ChangeListener)target).onChanged();
                }

                return;
            }
            // Kind 8 posts QueuedTask(8, this) to the queue that owns the target queue. The intent
            // is not passed along.
            case 8: {
                ((TaskQueue)((TaskQueue)target).owner).post(new QueuedTask(8, this));
                return;
            }
            case 9: {
                ScreenStateListener listener = (ScreenStateListener)target;
                String action = intent.getAction();
                // A null action ends the call. Among non-null actions, only SCREEN_OFF and
                // SCREEN_ON reach the listener.
                if(action == null) {
                    return;
                }
                else {
                    switch(action) {
                        case "android.intent.action.SCREEN_OFF": {
                            listener.onScreenOff();
                            break;
                        }
                        case "android.intent.action.SCREEN_ON": {
                            listener.onScreenOn();
                            break;
                        }
                    }
                }

                return;
            }
            // Every kind without its own case lands here: 6, 10 and above, and negative kinds.
            default: {
                ((BroadcastHandler)target).onBroadcast();
                return;
            }
        }
    }
}
