/*
 * Lazily creates and caches one process-wide Coil ImageLoader in an atomic reference. The
 * reference may hold a loader or a SingletonImageLoader.Factory, and a factory is replaced by the
 * loader it builds. Without a stored factory, the application context is used as the factory if it
 * implements one; otherwise a default loader is built. Concurrent callers race through
 * compareAndSet, and each returns the loader that ends up stored.
 */
package unnamed;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SingletonHolder {

    public static final AtomicReference instanceRef = new AtomicReference(null);

    public static final ImageLoader getInstance(Context context) {
        ImageLoader instance;
        AtomicReference atomicReference = instanceRef;
        Object obj = atomicReference.get();
        // Fast path: a loader that is already stored is returned without building anything.
        ImageLoader factory = obj instanceof ImageLoader ? (ImageLoader) obj : null;
        if (factory != null) {
            return factory;
        }
        ImageLoader factory2 = null;
        while (true) {
            Object obj2 = atomicReference.get();
            ImageLoader factory3 = obj2 instanceof ImageLoader ? (ImageLoader) obj2 : null;
            if (factory3 != null) {
                instance = factory3;
            } else {
                // Builds at most once per call; a loader built before a lost race is reused on the
                // next pass.
                if (factory2 == null) {
                    SingletonImageLoader.Factory contextProvider = obj2 instanceof SingletonImageLoader.Factory ? (SingletonImageLoader.Factory) obj2 : null;
                    if (contextProvider != null) {
                        factory2 = contextProvider.newImageLoader(context);
                    } else {
                        // Only the factory check uses the application context; newImageLoader
                        // still receives the caller's context.
                        Context applicationContext = context.getApplicationContext();
                        SingletonImageLoader.Factory contextProvider2 = applicationContext instanceof SingletonImageLoader.Factory ? (SingletonImageLoader.Factory) applicationContext : null;
                        if (contextProvider2 != null) {
                            factory2 = contextProvider2.newImageLoader(context);
                        } else {
                            factory2 = new ImageLoader.Builder(context).build();
                        }
                    }
                }
                instance = factory2;
            }
            // Retries the swap while the reference still holds obj2; if another thread changed it,
            // the outer loop reads the new value again and returns a loader already stored there.
            do {
                if (atomicReference.compareAndSet(obj2, instance)) {
                    return instance;
                }
            } while (atomicReference.get() == obj2);
        }
    }
}
