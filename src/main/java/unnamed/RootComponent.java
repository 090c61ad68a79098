package unnamed;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponent;

/** The app's singleton component: what the graph holds once, created by App. */
public final class RootComponent implements GeneratedComponent {
    public final Context context;

    public RootComponent(Context context) {
        this.context = context;
    }
}
