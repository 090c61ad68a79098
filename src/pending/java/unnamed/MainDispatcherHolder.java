package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Holds the single dispatcher bound to the Android main looper, built once when the class is first
 * loaded.
 */
public abstract class MainDispatcherHolder {
    public static final MainLooperDispatcher mainDispatcher;

    static {
        int processorCount = ProcessorInfo.processorCount;
        String property = null;
        try {
            // A SecurityException from reading the property is swallowed and leaves the property
            // null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator<DispatcherFactory> factories;
        try {
            factories = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the factory list is rethrown as a
            // ServiceConfigurationError that keeps the original cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        DispatcherFactory found = loadMainDispatcherFactory(factories);
        MainLooperDispatcher dispatcher = null;
        if (found != null) {
            Looper mainLooper;
            // Looper.getMainLooper() returns null when no main looper has been prepared.
            if ((mainLooper = Looper.getMainLooper()) != null) {
                dispatcher = new MainLooperDispatcher(HandlerFactory.createHandler(mainLooper));
            } else {
                ColorCurve.throwIllegalState("The main looper is not available");
            }
        } else {
            ColorCurve.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // The final field is assigned exactly once, here.
        mainDispatcher = dispatcher;
    }

    // Takes the first factory; any further ones are only null-checked.
    private static DispatcherFactory loadMainDispatcherFactory(Iterator<DispatcherFactory> factories) {
        Iterator it = SequenceUtils.toList(SequenceUtils.asSequence(factories)).iterator();
        DispatcherFactory loadNext = null;
        if (it.hasNext()) {
            loadNext = (DispatcherFactory) it.next();
            if (it.hasNext()) {
                loadNext.getClass();
                do {
                    ((DispatcherFactory) it.next()).getClass();
                } while (it.hasNext());
            }
        }
        return loadNext;
    }
}
