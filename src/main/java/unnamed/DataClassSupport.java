package unnamed;

/** The steps of a Kotlin data class's hashCode and toString, as the data classes of the app call them. */
public final class DataClassSupport {
    /** Folds a long field into a running hash: (hash + the field's hash) times the multiplier. */
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Appends the last long field and the closing text and returns the whole string. */
    public static String finishString(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
