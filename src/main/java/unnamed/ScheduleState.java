/*
 * Four enum constants for schedule states, with no fields or behaviour attached.
 */
package unnamed;

public enum ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
