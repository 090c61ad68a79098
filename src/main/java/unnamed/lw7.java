package unnamed;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's ServiceComponentManager role: builds a service's component once from the app's graph. */
public final class lw7 implements oa3 {
    private final Service service;
    private ApplicationComponent component;

    public lw7(Service service) {
        this.service = service;
    }

    @Override
    public synchronized Object a() {
        if (component == null) {
            Object app = service.getApplication();
            component = new ApplicationComponent((RootComponent) ((GeneratedComponentManager<?>) app).generatedComponent());
        }
        return component;
    }
}
