/*
 * Builds the coroutine dispatcher for Android's main looper once, during class initialization. A
 * fixed one-element factory list is reduced to its first factory. If a factory is found, a
 * HandlerContext wraps an async handler on the main looper. Initialization throws
 * IllegalStateException when no factory is found or no main looper exists. The class then fails to
 * load, so any later access to it fails as well.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherHolder {
    public static final HandlerDispatcher mainDispatcher;

    static {
        int processorCount = ProcessorInfo.processorCount;
        String property = null;
        try {
            // A security manager may deny reading the property; it then counts as absent.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator<AndroidDispatcherFactory> factories;
        try {
            // Errors while creating the factory are rethrown as ServiceConfigurationError, as
            // service loading would report them.
            factories = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        AndroidDispatcherFactory found = loadMainDispatcherFactory(factories);
        HandlerContext dispatcher = null;
        if (found != null) {
            Looper mainLooper;
            if ((mainLooper = Looper.getMainLooper()) != null) {
                // The true flag asks for an asynchronous handler, so its messages are not held
                // back by sync barriers.
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                throw new IllegalStateException("The main looper is not available");
            }
        } else {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }

    /** The same dispatcher, under the name SuspendTask kind 2 reads. */
    public static final HandlerDispatcher dispatcher = mainDispatcher;

    // Takes the first factory; any further ones are only null-checked.
    private static AndroidDispatcherFactory loadMainDispatcherFactory(Iterator<AndroidDispatcherFactory> factories) {
        // Copies the iterator into a list first, so the remaining factories can still be walked
        // after the first is taken.
        Iterator it = SequencesKt.toList(SequencesKt.asSequence(factories)).iterator();
        AndroidDispatcherFactory loadNext = null;
        if (it.hasNext()) {
            loadNext = (AndroidDispatcherFactory) it.next();
            if (it.hasNext()) {
                loadNext.getClass();
                do {
                    ((AndroidDispatcherFactory) it.next()).getClass();
                } while (it.hasNext());
            }
        }
        return loadNext;
    }
}
