package unnamed;

/** Kotlin's boxing of a primitive result (kotlin.coroutines.jvm.internal.Boxing), as DispatchingThunk case 3 returns its answer. */
public final class Boxing {
    private Boxing() {
    }

    public static Boolean box(boolean value) {
        return Boolean.valueOf(value);
    }
}
