package unnamed;

import android.widget.Toast;

import com.music.vivi.playback.MusicService;

// The merged Runnable's kinds that the build runs (8: the toast of a failed Discord status update); the other kinds wait in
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
            case 8:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((MusicService) target, "Discord RPC update failed: " + ((Throwable) argument).getMessage(), 0).show();
                return;
            default:
                throw new IllegalStateException("kind " + kind + " waits in src/pending");
        }
    }
}
