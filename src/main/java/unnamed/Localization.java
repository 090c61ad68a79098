// The app's localized texts, read by resource id from the running App's resources.
package unnamed;

import com.music.vivi.App;

public final class Localization {
    private static final Localization INSTANCE = new Localization();

    public static Localization instance() {
        return INSTANCE;
    }

    public CharSequence getString(int id) {
        return App.context.getText(id);
    }
}
