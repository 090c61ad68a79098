/*
 * For each class, computes once a holder whose soft reference starts out empty.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class ClassCache extends ClassValue {
    @Override
    public final Object computeValue(Class type) {
        type.getClass();
        SoftHolder softHolder = new SoftHolder();
        softHolder.reference = new SoftReference<>(null);
        return softHolder;
    }
}
