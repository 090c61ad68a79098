/*
 * Lifecycle states in ascending order, so ordinal comparison ranks DESTROYED lowest and RESUMED
 * highest.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
