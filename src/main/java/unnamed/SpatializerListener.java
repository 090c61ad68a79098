package unnamed;

import android.media.Spatializer;

/** Passes the spatializer's enabled and available changes on to its AudioConfig. */
public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final AudioConfig audioConfig;

    public SpatializerListener(AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        audioConfig.onSpatializerStateChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        audioConfig.onSpatializerStateChanged();
    }
}
