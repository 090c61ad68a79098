// The volume holder that ActionSuspendLambda call site 10 reads the stream's volume into (f), through media3's
// AudioManagerCompat (d80), from its AudioManager (b) and stream type (c).
package unnamed;

import android.media.AudioManager;

public final class zm6 {
    public final AudioManager b;
    public final int c;
    public int f;

    public zm6(AudioManager audioManager, int streamType) {
        this.b = audioManager;
        this.c = streamType;
    }
}
