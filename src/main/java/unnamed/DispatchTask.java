package unnamed;

import android.widget.Toast;

import androidx.compose.runtime.snapshots.Snapshot;

import com.music.vivi.playback.MusicService;

import java.util.concurrent.CountDownLatch;

// The merged Runnable's kinds that the build runs (7: a suspend function launched with a Compose snapshot, nothing of the build
// makes it yet; 8: the toast of a failed Discord status update; 14: a setter kept in a state holder, nothing of the build makes
// it yet; 17: a session event posted to a registry's sink; 18: a runnable run, then a latch counted down; and any other kind: a
// TaskCallback stored on and attached to a ConnectionTask not cancelled); kinds 0-6, 9-13, 15, 16, 19 and 20 wait in
// src/pending/java/unnamed/DispatchTask.java.
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    public DispatchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind picks how target and argument are cast, so a task built with a mismatched pair
        // fails here with ClassCastException.
        switch (kind) {
            case 7:
                SuspendFunction2 sus = (SuspendFunction2) target;
                Snapshot snapshot = (Snapshot) argument;
                WithContext.launch(new SnapshotSuspendBlock(sus, snapshot, null, 7));
                return;
            case 8:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((MusicService) target, "Discord RPC update failed: " + ((Throwable) argument).getMessage(), 0).show();
                return;
            case 14:
                ((StateHolder) target).apply((StateUpdate) argument);
                return;
            case 17:
                ControllerRegistry registry = (ControllerRegistry) target;
                ((EventSink) registry.eventSink).post((SessionEvent) argument, 3);
                return;
            case 18: {
                Runnable runnable = (Runnable) target;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    // The latch is counted down even if the runnable throws, so waiters are not
                    // left blocked.
                    latch.countDown();
                }
            }
            default:
                ConnectionTask task = (ConnectionTask) target;
                TaskCallback callback = (TaskCallback) argument;
                // A cancelled task gets no callback; otherwise the callback is stored before
                // attach runs, so attach sees it already set.
                if (!task.cancelled) {
                    task.callback = callback;
                    callback.attach(task);
                    return;
                }
                return;
        }
    }
}
