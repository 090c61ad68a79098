/*
 * Plain holder for playback parts, handlers, status flags, a listener and task slots, all in
 * public fields. It has no methods, so the code holding it reads and writes the fields directly
 * and keeps them consistent.
 */
package unnamed;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import android.os.Handler;

public final class PlaybackController {

    public static final int STATE_IDLE = 0;

    public TrackSelector trackSelector;
    public Renderer renderer;
    public AudioSink audioSink;
    public Handler playerHandler;
    public PlaybackEngine engine;

    public boolean isPlaying;
    public boolean isPrepared;

    public Handler eventHandler;
    public PlaybackListener listener;

    public PlaybackTask pendingTask;
    public PlaybackTask retryTask;
    public PlaybackTask cleanupTask;
}
