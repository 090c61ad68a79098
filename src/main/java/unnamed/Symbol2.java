/*
 * Pairs a name with a declType code, accepting only five listed codes in the constructor and
 * rendering the code through DebugFlags.typeToName in toString.
 */
package unnamed;

public final class Symbol2 {
    public final String name;
    public final int declType;

    public Symbol2(int declType, String name) {
        this.name = name;
        // Any other code, such as 100, is rejected with a message built by Strings.concat.
        if (declType != 124
                && declType != 98
                && declType != 137
                && declType != 169
                && declType != 170) {

            Preconditions.throwIllegalArgument(Strings.concat(declType, "Invalid declType: "));
            // throw null ends the constructor even if the helper returns.
            throw null;
        }
        this.declType = declType;
    }

    @Override
    public final String toString() {
        return "Symbol (" + DebugFlags.typeToName(declType) + ") name=" + name;
    }
}
