package unnamed;

import java.lang.ref.SoftReference;

/** Mutable holder of a soft reference, one per class in ClassCache. */
public final class SoftHolder {
    public volatile SoftReference reference;
}
