// The end of a settings listener's DisposableEffect: unregisters it from its preferences.
package unnamed;

import android.content.SharedPreferences;
import androidx.compose.runtime.DisposableEffectResult;

public final class SettingsSubscription implements DisposableEffectResult {
    public final SharedPreferences preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
    public final int kind;

    public SettingsSubscription(SharedPreferences preferences, SharedPreferences.OnSharedPreferenceChangeListener listener, int kind) {
        this.preferences = preferences;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
