package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.hilt.internal.GeneratedComponent;

/** The app's singleton component: what the graph holds once, created by App. */
public final class RootComponent implements GeneratedComponent {
    public final Context context;
    public final MusicDatabase database;
    public final DataStore<Preferences> dataStore;

    public RootComponent(Context context, MusicDatabase database, DataStore<Preferences> dataStore) {
        this.context = context;
        this.database = database;
        this.dataStore = dataStore;
    }
}
