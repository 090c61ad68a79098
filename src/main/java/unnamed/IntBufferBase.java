package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/** kotlinx.serialization's growable primitive array builder, its build, ensureCapacity and position as toArray, ensureCapacity and size. */
public abstract class IntBufferBase extends PrimitiveArrayBuilder<Object> {
    public abstract Object toArray();

    public abstract void ensureCapacity(int grow);

    public abstract int size();

    @Override
    public final Object build$kotlinx_serialization_core() {
        return toArray();
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        ensureCapacity(requiredCapacity);
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return size();
    }
}
