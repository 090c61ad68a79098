package unnamed;

/** A step of a Kotlin data class's toString: one long field between its name and the next name. */
public final class DataClassText {
    public static void appendLongField(StringBuilder builder, String name, long value, String nextName) {
        builder.append(name);
        builder.append(value);
        builder.append(nextName);
    }
}
