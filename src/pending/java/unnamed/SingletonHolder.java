package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SingletonHolder {

    public static final AtomicReference instanceRef = new AtomicReference(null);

    /**
     * Once a Factory is stored, the fast path returns it without entering the loop.
     */
    public static final Factory getInstance(Context context) {
        Factory instance;
        AtomicReference atomicReference = instanceRef;
        Object obj = atomicReference.get();
        Factory factory = obj instanceof Factory ? (Factory) obj : null;
        if (factory != null) {
            return factory;
        }
        // Built at most once, then reused across compareAndSet retries.
        Factory factory2 = null;
        while (true) {
            Object obj2 = atomicReference.get();
            Factory factory3 = obj2 instanceof Factory ? (Factory) obj2 : null;
            if (factory3 != null) {
                instance = factory3;
            } else {
                // The slot may hold a ContextProvider. Lookup order is the stored provider, then
                // the application context, then the default holder.
                if (factory2 == null) {
                    ContextProvider contextProvider = obj2 instanceof ContextProvider ? (ContextProvider) obj2 : null;
                    if (contextProvider != null) {
                        factory2 = contextProvider.provide(context);
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        ContextProvider contextProvider2 = applicationContext instanceof ContextProvider ? (ContextProvider) applicationContext : null;
                        if (contextProvider2 != null) {
                            factory2 = contextProvider2.provide(context);
                        } else {
                            factory2 = Defaults2.holder.provide(context);
                        }
                    }
                }
                instance = factory2;
            }
            // If the compareAndSet fails but the slot still holds obj2, it is retried. If the slot
            // changed, the outer loop re-reads it and may adopt another thread's Factory.
            do {
                if (atomicReference.compareAndSet(obj2, instance)) {
                    return instance;
                }
            } while (atomicReference.get() == obj2);
        }
    }
}
