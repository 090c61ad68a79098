/*
 * Runnable that carries one action chosen by an int kind, applied to a target object with one
 * argument. run switches on kind, casts target and argument to the types that branch expects, and
 * performs one step. The steps include releasing or connecting session controllers, answering
 * custom commands, handling media button intents, detecting the network type, swapping a video
 * surface and forwarding player events. The three fields are final, so an instance runs the same
 * action each time it runs. Any kind without its own case falls through to the connection-task
 * path.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.Surface;
import android.widget.Toast;

import androidx.media3.session.MediaSessionService;

import com.music.vivi.playback.MusicService;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * The constructor takes target first, then argument, then kind. Callers must pass the target
     * object and the argument in that order, or the casts in run fail.
     */
    public DispatchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((SessionImpl) target).dispatchTask(null, (SessionTask) argument);
                return;
            case 1: {
                ResultFuture future = (ResultFuture) target;
                ResultReceiver receiver = (ResultReceiver) argument;
                SessionResult result;
                try {
                    // keeps the checked exceptions below catchable
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The future's value is read directly and must be a SessionResult.
                    result = (SessionResult) future.value;
                    Checks2.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Log2.warn("MediaSessionLegacyStub", "Custom command cancelled", e);
                    // A cancelled command is answered with result code 1 rather than failing the
                    // receiver.
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Log2.warn("MediaSessionLegacyStub", "Custom command failed", e);
                    // A failed or interrupted command is answered with result code -1.
                    result = new SessionResult(-1);
                }
                // The receiver always gets exactly one send, carrying the code and extras of
                // whichever result was chosen above.
                receiver.send(result.resultCode, result.extras);
                return;
            }
            case 2:
                SessionImpl service = (SessionImpl) target;
                Intent intent = (Intent) argument;
                int serviceConstant = MediaSessionService.h0;
                // An existing media button controller is reused when the session has one.
                ControllerInfo controller = service.getMediaButtonController();
                if (controller == null) {
                    ComponentName componentName = intent.getComponent();
                    controller = new ControllerInfo(new RemoteUserInfo(componentName != null ? componentName.getPackageName() : "androidx.media3.session.MediaSessionService", -1, -1), 1007001300, 7, false, null, Bundle.EMPTY);
                }
                // An intent the session does not recognise is only logged, and no exception is
                // thrown.
                if (!service.handleMediaButtonIntent(controller, intent)) {
                    Log2.log("Ignored unrecognized media button intent.");
                    return;
                }
                return;
            case 3:
                SessionControllerTracker tracker = (SessionControllerTracker) target;
                SessionEntry entry = (SessionEntry) argument;
                int serviceConstant2 = MediaSessionService.h0;
                // Removing from the map first means a second run for the same entry finds nothing
                // and skips the release.
                ControllerEntry removed = (ControllerEntry) tracker.controllerMap.remove(entry);
                if (removed != null) {
                    FutureBase future = removed.future;
                    // cancel(false) does not interrupt. When it returns false the future has
                    // already finished, so its controller handle exists and must be released here.
                    if (!future.cancel(false)) {
                        ControllerHandle handle;
                        try {
                            // A future that ended in failure has no handle to release, so the
                            // branch logs, clears the pending controller and stops.
                            handle = (ControllerHandle) FutureUtils.getDone(future);
                        } catch (CancellationException | ExecutionException e2) {
                            Log2.warn("MediaController", "MediaController future failed (so we couldn't release it)", e2);
                            entry.session.pendingController = null;
                            return;
                        }
                        handle.release();
                    }
                }
                // The pending controller is cleared on every path that reaches the end: nothing
                // removed, cancel succeeded, or handle released.
                entry.session.pendingController = null;
                return;
            case 4:
                SessionStub sessionStub = (SessionStub) target;
                ControllerBinder controllerBinder = (ControllerBinder) argument;
                // The controller is looked up by its binder and removed only when one is found. An
                // unknown binder does nothing.
                ControllerInfo connected = sessionStub.controllers.findController(controllerBinder.asBinder());
                if (connected != null) {
                    sessionStub.controllers.removeController(connected);
                    return;
                }
                return;
            case 5:
                SessionStub sessionStub2 = (SessionStub) target;
                ControllerInfo controllerInfo = (ControllerInfo) argument;
                sessionStub2.controllers.connectController(controllerInfo);
                return;
            case 6:
                ((ResultConsumer) target).accept((ContentResult) argument);
                return;
            case 7:
                SuspendFunction2 sus = (SuspendFunction2) target;
                StateSnapshot snapshot = (StateSnapshot) argument;
                // The suspend function and the snapshot are wrapped in one block and launched.
                // Nothing here waits for the block to finish.
                WithContext.launch(new SuspendBlock(sus, snapshot, null, 7));
                return;
            case 8:
                Toast.makeText((MusicService) target, "Discord RPC update failed: " + ((Throwable) argument).getMessage(), 0).show();
                return;
            case 9:
                NetworkTypeObserver observer = (NetworkTypeObserver) target;
                Context context = (Context) argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The registered receiver wraps the observer. Connectivity-change broadcasts then
                // reach the observer through that receiver.
                context.registerReceiver(new BroadcastDispatcher(5, observer), intentFilter);
                return;
            case 10: {
                BroadcastDispatcher broadcastDispatcher = (BroadcastDispatcher) target;
                Context context2 = (Context) argument;
                NetworkTypeObserver observer2 = (NetworkTypeObserver) broadcastDispatcher.target;
                // A missing connectivity service leaves the type at 0.
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                int networkType = 0;
                resolve:
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        // no permission: the type stays unknown
                        break resolve;
                    }
                    // A null or disconnected active network gives 1.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                        break resolve;
                    }
                    // Platform type 1 gives 2, type 6 gives 5, type 9 gives 7, and any other type
                    // not listed gives 8. Types 0, 4 and 5 go on to the subtype switch.
                    switch (activeNetworkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            // mobile connections are refined by their subtype below
                            break;
                        case 1:
                            networkType = 2;
                            break resolve;
                        case 6:
                            networkType = 5;
                            break resolve;
                        case 9:
                            networkType = 7;
                            break resolve;
                        default:
                            networkType = 8;
                            break resolve;
                    }
                    // Mobile subtypes map as follows: 1 and 2 give 3, the wide middle band gives
                    // 4, 13 gives 5, 18 gives 2, and unknown subtypes give 6. For example, a
                    // connected type 0 with subtype 13 ends at 5.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            networkType = 3;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            networkType = 4;
                            break;
                        case 13:
                            networkType = 5;
                            break;
                        case 18:
                            networkType = 2;
                            break;
                        case 20:
                            // On SDK versions below 29, subtype 20 leaves networkType at its
                            // initial 0.
                            if (AudioUtilKt.sdkInt >= 29) {
                                networkType = 9;
                            }
                            break;
                        default:
                            networkType = 6;
                            break;
                    }
                }
                // On SDK 31 and above, a result of 5 is not reported directly. The observer is
                // registered with NetworkTypeApi31 instead, so the value 5 itself is never passed
                // to updateNetworkType there.
                if (AudioUtilKt.sdkInt >= 31 && networkType == 5) {
                    NetworkTypeApi31.register(context2, observer2);
                    return;
                } else {
                    observer2.updateNetworkType(networkType);
                    return;
                }
            }
            case 11:
                ((CallbackSink) target).deliver((Payload) argument, Unit.INSTANCE);
                return;
            case 12:
                ArtworkLoader.onBitmapLoaded((ArtworkLoader) target, (Bitmap) argument);
                return;
            case 13:
                TaskProcessor processor = (TaskProcessor) target;
                TaskId taskId = (TaskId) argument;
                // Listeners are called while processor.lock is held, so they run one at a time
                // with respect to other holders of that lock. Each is told the task with false.
                synchronized (processor.lock) {
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.listeners) {
                        listener.onExecuted(taskId, false);
                    }
                }
                return;
            case 14:
                ((StateHolder) target).apply((StateUpdate) argument);
                return;
            case 15:
                ((TypefaceReceiver) target).onTypefaceLoaded((Typeface) argument);
                return;
            case 16: {
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                GlSurfaceOwner owner = (GlSurfaceOwner) target;
                // The previous texture and surface are captured before the fields are overwritten,
                // so they can still be released afterwards.
                SurfaceTexture previousTexture = owner.surfaceTexture;
                Surface previousSurface = owner.surface;
                Surface newSurface = new Surface(surfaceTexture);
                owner.surfaceTexture = surfaceTexture;
                owner.surface = newSurface;
                // Every listener's player is switched to the new surface before the old objects
                // are released. Releasing first could leave a player writing to a released
                // surface.
                for (PlayerListener listener : (CopyOnWriteArrayList<PlayerListener>) owner.listeners) {
                    listener.player.setVideoOutput(newSurface);
                }
                // Either previous object may be null on the first swap, and each is released only
                // if present.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
            }
            case 17:
                ControllerRegistry registry = (ControllerRegistry) target;
                ((EventSink) registry.eventSink).post((SessionEvent) argument, 3);
                return;
            case 18: {
                Runnable runnable = (Runnable) target;
                CompletionLatch latch = (CompletionLatch) argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    // The latch is counted down in finally, so a waiter is released even when the
                    // runnable throws.
                    latch.countDown();
                }
            }
            case 19: {
                PlayerListener playerListener = ((PlayerCallbackBridge) target).owner;
                VideoSize videoSize = (VideoSize) argument;
                int sdk = AudioUtilKt.sdkInt;
                PlayerControl playerControl = playerListener.player;
                // The size is stored on the player before listeners are told, so a listener
                // reading the player sees the new size.
                playerControl.videoSize = videoSize;
                // Listeners receive the new size under event id 25, wrapped in a VideoSizeEvent.
                playerControl.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                return;
            }
            case 20: {
                PlayerListener playerListener = ((PlayerCallbackBridge) target).owner;
                DecoderCounters counters = (DecoderCounters) argument;
                // waits for pending counter updates
                synchronized (counters) {
                }
                int sdk = AudioUtilKt.sdkInt;
                AnalyticsCollector analyticsCollector = playerListener.player.analyticsCollector;
                // The event time is built from the media period currently being read by the queue
                // tracker.
                EventTime eventTime = analyticsCollector.generateMediaPeriodEventTime((ResourceKey) analyticsCollector.mediaPeriodQueueTracker.readingPeriod);
                // Listeners are notified under event id 1020, with a dispatch that carries the
                // event time and the counters.
                analyticsCollector.notifyListeners(eventTime, 1020, new EventDispatch(eventTime, counters, 5));
                return;
            }
            default:
                ConnectionTask task = (ConnectionTask) target;
                TaskCallback callback = (TaskCallback) argument;
                // A cancelled task ignores the callback. Otherwise the callback is stored on the
                // task before attach runs, so the task already holds it during attach.
                if (!task.cancelled) {
                    task.callback = callback;
                    callback.attach(task);
                    return;
                }
                return;
        }
    }
}
