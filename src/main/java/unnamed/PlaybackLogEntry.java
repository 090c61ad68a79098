/*
 * Immutable log record of a timestamp, a LogLevel, a message and details, compared, hashed and
 * printed over all four fields.
 */
package unnamed;

public final class PlaybackLogEntry {
    public final String timestamp;
    public final LogLevel level;
    public final String message;
    public final String details;

    public PlaybackLogEntry(String timestamp, LogLevel level, String message, String details) {
        this.timestamp = timestamp;
        this.level = level;
        this.message = message;
        this.details = details;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlaybackLogEntry) {
            PlaybackLogEntry other = (PlaybackLogEntry) obj;
            // Strings are compared with equals and the level by reference, so a null timestamp,
            // message or details in this entry throws NullPointerException.
            if (this.timestamp.equals(other.timestamp) && this.level == other.level && this.message.equals(other.message) && this.details.equals(other.details)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Expands to ((timestamp * 31 + level) * 31 + message) * 31 + details on the fields' hash
        // codes, matching the fields that equals checks.
        return this.details.hashCode() + ((this.level.hashCode() + (this.timestamp.hashCode() * 31)) * 31 + this.message.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackLogEntry(timestamp=");
        sb.append(this.timestamp);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", message=");
        return sb.append(this.message).append(", details=").append(this.details).append(")").toString();
    }
}
