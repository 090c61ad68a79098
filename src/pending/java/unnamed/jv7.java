package unnamed;

public interface jv7 {
    boolean close(Throwable cause);

    ys7 getOnSend();

    void invokeOnClose(p83 handler);

    boolean isClosedForSend();

    Object send(Object element, dm1 continuation);

    Object trySend_JP2dKIU(Object element);

    /**
     * Returns true unless trySend gives an n11. An n11 that carries a failure throws it; an n11
     * without one returns false.
     */
    default boolean offer(Object element) {
        try {
            Object result = trySend_JP2dKIU(element);
            if (result instanceof n11) {
                Throwable failure = o11.a(result);
                if (failure != null) {
                    int i = xd8.a;
                    throw failure;
                }
                return false;
            }
            return true;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it.
     */
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
