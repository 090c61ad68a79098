package unnamed;

/**
 * Allows the execution of a task to be cancelled.
 */
public interface Cancellable {

    /**
     * Whether repeated calls are allowed is up to each implementation.
     */
    void cancel();
    
}
