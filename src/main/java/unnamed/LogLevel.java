// The level of a playback log entry.
package unnamed;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR
}
