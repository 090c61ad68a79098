// Where the queue plays: on this device's player (LOCAL) or on a Cast receiver (REMOTE), whose queue the queue page then shows.
package unnamed;

public enum BarState {
    LOCAL,
    REMOTE
}
