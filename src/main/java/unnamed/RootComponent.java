package unnamed;

import android.content.Context;

import com.music.vivi.listentogether.ListenTogetherClient;
import com.music.vivi.listentogether.ListenTogetherClient_Factory;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.listentogether.ListenTogetherManager_Factory;

import dagger.hilt.internal.GeneratedComponent;

/** The app's singleton component: what the graph holds once, created by App. */
public final class RootComponent implements GeneratedComponent {
    public final Context context;

    public RootComponent(Context context) {
        this.context = context;
    }

    private ListenTogetherClient listenTogetherClient;
    private ListenTogetherManager listenTogetherManager;

    /** One Listen Together client for the app, made by its factory. */
    public synchronized ListenTogetherClient listenTogetherClient() {
        if (listenTogetherClient == null) {
            listenTogetherClient = ListenTogetherClient_Factory.create(() -> context).get();
        }
        return listenTogetherClient;
    }

    /** One Listen Together manager for the app, on the one client. */
    public synchronized ListenTogetherManager listenTogetherManager() {
        if (listenTogetherManager == null) {
            listenTogetherManager = ListenTogetherManager_Factory.create(this::listenTogetherClient, () -> context).get();
        }
        return listenTogetherManager;
    }
}
