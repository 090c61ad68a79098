// The int and the boolean setting that MusicService's bodies read from the settings store (0 and false unless set), and whether a liked song is downloaded.
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PrefKeys {
    public static final Preferences.Key<Integer> INT_PREF = PreferencesKeys.intKey("intPref");
    public static final Preferences.Key<Boolean> BOOL_PREF = PreferencesKeys.booleanKey("boolPref");
    public static final Preferences.Key<Boolean> AutoDownloadOnLike = PreferencesKeys.booleanKey("autoDownloadOnLike");
}
