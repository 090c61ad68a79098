// Rhino's token names for the parse-tree pieces.
package unnamed;

import org.mozilla.javascript.Token;

public final class DebugFlags {
    public static String typeToName(int token) {
        return Token.typeToName(token);
    }
}
