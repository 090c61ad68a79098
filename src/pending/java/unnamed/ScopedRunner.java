package unnamed;

public interface ScopedRunner extends AutoCloseable {
    /**
     * Extends AutoCloseable, so callers can hold it in try-with-resources.
     */
    Object runWithFlag(boolean flag, d93 operation, dm1 $completion);
}
