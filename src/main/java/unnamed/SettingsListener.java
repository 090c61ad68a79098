// Keeps a settings screen's update-available state in step with the "update_available" setting (modes 1 and 2: the two screens that show it).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;

public final class SettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;
    public final MutableState state;
    public final int mode;

    public SettingsListener(Context context, MutableState state, int mode) {
        this.context = context;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("update_available".equals(key)) {
            state.setValue(AppUtils.isUpdateAvailable(context));
        }
    }
}
