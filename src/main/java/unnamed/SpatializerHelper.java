/*
 * Wraps the platform Spatializer for audio playback checks. The constructor gets it from the
 * AudioManager unless there is no context, no audio manager or the device is a TV; in that case
 * every field stays null or false. When a spatializer is present, its state-change callbacks reach
 * a SpatializerListener through a Handler on the constructing thread's looper, and release
 * unregisters them. canSpatialize turns a media Format into a channel mask and asks the
 * spatializer whether that format and the given attributes can be spatialized.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Objects;

public final class SpatializerHelper {
    public final Handler handler;
    public final SpatializerListener listener;
    public final Spatializer spatializer;
    public final boolean isImmersiveSupported;

    public SpatializerHelper(Context context, AudioConfig audioConfig) {
        AudioManager audioManager = context == null ? null : AudioManagerCompat.getAudioManager(context);
        if (audioManager != null && !Util.isTv(context)) {
            Spatializer spatializer = audioManager.getSpatializer();
            this.spatializer = spatializer;
            // Zero is the platform's no-immersive-audio level, so any other level counts as
            // supported.
            this.isImmersiveSupported = spatializer.getImmersiveAudioLevel() != 0;
            SpatializerListener spatializerListener = new SpatializerListener(audioConfig);
            this.listener = spatializerListener;
            Looper looper = Looper.myLooper();
            // Throws if construction runs on a thread without a Looper, because the callback
            // handler needs one.
            Assertions.checkStateNotNull(looper);
            Handler handler = new Handler(looper);
            this.handler = handler;
            // handler::post serves as the Executor, so listener callbacks run on the constructing
            // thread.
            spatializer.addOnSpatializerStateChangedListener(handler::post, spatializerListener);
            return;
        }
        this.spatializer = null;
        this.isImmersiveSupported = false;
        this.handler = null;
        this.listener = null;
    }

    /**
     * Precondition: spatializer is non-null, which holds only when the constructor took the first
     * branch.
     */
    public final boolean canSpatialize(androidx.media3.common.AudioAttributes audioSettings, Format format) {
        int channelCount = format.channelCount;
        String str = format.sampleMimeType;
        // Channel counts are adjusted before mapping: 16-channel E-AC-3 JOC becomes 12, IAMF with
        // an unknown count of -1 becomes 6, and AC-4 with 18 or 21 channels becomes 24.
        if (Objects.equals(str, "audio/eac3-joc")) {
            if (channelCount == 16) {
                channelCount = 12;
            }
        } else if (Objects.equals(str, "audio/iamf")) {
            if (channelCount == -1) {
                channelCount = 6;
            }
        } else if (Objects.equals(str, "audio/ac4") && (channelCount == 18 || channelCount == 21)) {
            channelCount = 24;
        }
        int channelMask = Util.getAudioTrackChannelConfig(channelCount);
        // A zero mask means the count has no AudioTrack channel configuration, so the format is
        // reported as not spatializable.
        if (channelMask == 0) {
            return false;
        }
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask);
        int i = format.sampleRate;
        // A sample rate of -1 means unset in Format, so the builder's default rate is kept.
        if (i != -1) {
            builder.setSampleRate(i);
        }
        Spatializer spatializer = this.spatializer;
        return spatializer.canBeSpatialized((AudioAttributes) audioSettings.getAudioAttributesV21().audioAttributes, builder.build());
    }

    public final boolean isSpatializerAvailable() {
        Spatializer spatializer = this.spatializer;
        return spatializer.isAvailable();
    }

    public final boolean isSpatializerEnabled() {
        Spatializer spatializer = this.spatializer;
        return spatializer.isEnabled();
    }

    public final void release() {
        Spatializer spatializer;
        Handler handler;
        SpatializerListener spatializerListener = this.listener;
        // Does nothing when the constructor took the no-spatializer branch.
        if (spatializerListener == null || (spatializer = this.spatializer) == null || (handler = this.handler) == null) {
            return;
        }
        spatializer.removeOnSpatializerStateChangedListener(spatializerListener);
        // Drops any callbacks already queued, so none reach the listener after release.
        handler.removeCallbacksAndMessages(null);
    }
}
