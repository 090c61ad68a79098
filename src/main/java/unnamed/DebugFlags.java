// Rhino's token names for the parse-tree pieces.
package unnamed;

import org.mozilla.javascript.Token;

public final class DebugFlags {
    /** Whether parse-tree nodes print their details (type names, lines, properties) in toString. */
    public static boolean enabled = false;
    /** Whether types print as names rather than numbers. */
    public static boolean useNames = true;

    public static String typeName(int token) {
        return typeToName(token);
    }

    public static String typeToName(int token) {
        return Token.typeToName(token);
    }
}
